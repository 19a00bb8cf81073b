/*
 * Non-suspending three-argument function that bundles two nullable flags and nullable driver data
 * into one Triple, the shape DriverDataCollector consumes.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import com.garterio.global.driver.domain.filter.OrderFilter

object DriverDataTripleMapper : Function3<Boolean?, Boolean?, OrderFilter.DriverData?, Triple<Boolean?, Boolean?, OrderFilter.DriverData?>> {
    override fun invoke(
        p1: Boolean?,
        p2: Boolean?,
        p3: OrderFilter.DriverData?,
    ): Triple<Boolean?, Boolean?, OrderFilter.DriverData?> {
        return Triple(p1, p2, p3)
    }
}
