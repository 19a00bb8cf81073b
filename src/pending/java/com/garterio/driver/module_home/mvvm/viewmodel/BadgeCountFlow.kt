package com.garterio.driver.module_home.mvvm.viewmodel

import driver.ValueCollector
import driver.ValueStream
import app.driver.Visibility
import com.garterio.global.driver.domain.filter.OrderFilter

/**
 * Badge stream that maps each driver data value from the source into a visibility badge count,
 * emitting once per source value.
 */
class BadgeCountFlow(
    private val source: ValueStream<OrderFilter.DriverData>,
    private val viewModel: HomeViewModel,
) : ValueStream<Visibility<Int>> {

    override suspend fun collect(collector: ValueCollector<Visibility<Int>>) {
        source.collect(BadgeCountMapper(downstream = collector, viewModel = viewModel))
    }
}
