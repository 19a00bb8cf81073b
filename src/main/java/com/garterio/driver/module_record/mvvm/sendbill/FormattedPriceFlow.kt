/*
 * A flow of display strings that, on each collection, collects the BigDecimal source through a
 * FormattedPriceCollector, so every value is formatted as it is emitted.
 */
package com.garterio.driver.module_record.mvvm.sendbill

import app.driver.PriceTransformer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

class FormattedPriceFlow(
    private val source: Flow<BigDecimal>,
    private val priceFormatter: PriceTransformer
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(FormattedPriceCollector(collector, priceFormatter))
    }
}
