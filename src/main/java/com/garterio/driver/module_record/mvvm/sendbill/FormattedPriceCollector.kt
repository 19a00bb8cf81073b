/*
 * Adapts a collector of display strings so it accepts BigDecimal amounts, formatting each one as a
 * normal price with currency symbol before passing it on.
 */
package com.garterio.driver.module_record.mvvm.sendbill

import app.driver.PriceTransformer
import com.garterio.global.driver.domain.price.PriceType
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

class FormattedPriceCollector(
    private val downstream: FlowCollector<String>,
    private val priceFormatter: PriceTransformer
) : FlowCollector<BigDecimal> {
    override suspend fun emit(value: BigDecimal) {
        downstream.emit(
            priceFormatter.formatDisplayWithSymbol(value, PriceType.NORMAL)
        )
    }
}
