/*
 * Turns each driver filter update into a badge showing how many filter groups are active, reading
 * feature flags and account state from the view model at emit time, and sends Visible(count) or
 * Hidden downstream.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import app.driver.isBlankFilter
import kotlinx.coroutines.flow.FlowCollector
import app.driver.Visibility
import com.garterio.global.driver.domain.filter.OrderFilter

class BadgeCountMapper(
    private val downstream: FlowCollector<Visibility<Int>>,
    private val viewModel: HomeViewModel,
) : FlowCollector<OrderFilter.DriverData> {

    override suspend fun emit(value: OrderFilter.DriverData) {
        val appliedFilter = value.appliedFilter

        // Each active filter group adds one to the badge
        var badgeCount = 0

        if (appliedFilter != null) {
            // The order-first group counts only when the feature flag is on and the account
            // reports eligibility; a null account state counts as ineligible.
            val rhEligible = if (viewModel.rhFeatureFlags.isEnabled()) {
                viewModel.driverAccountInfoState.value?.rhEligible ?: false
            } else false

            if (rhEligible && appliedFilter.rhOrderFirst == true) {
                badgeCount++
            }

            if (appliedFilter.timeFilterList.isNotEmpty()) {
                badgeCount++
            }

            val hasImmediateFilter = appliedFilter.immediatePickUp.isNotEmpty()
                    || appliedFilter.immediateDropOff.isNotEmpty()
            // Immediate pick-up or drop-off filters count only when isBlankFilter reports the
            // backend filter settings as blank.
            var hasOnDemandServerFilter =
                isBlankFilter(value.backendFilterSettings)
                        && hasImmediateFilter

            // Schedule Order
            if (viewModel.featureConfigState.value.isEnabled()) {
                val hasScheduleFilter = appliedFilter.schedulePickUp.isNotEmpty()
                        || appliedFilter.scheduleDropOff.isNotEmpty()

                // Schedule filters set the same flag, so immediate and schedule filters together
                // still add just one.
                hasOnDemandServerFilter = hasOnDemandServerFilter || hasScheduleFilter
            }

            if (hasOnDemandServerFilter) {
                badgeCount++
            }
        }

        // Example: order-first and time filters active, nothing else, gives Visible(2); a null
        // applied filter gives Hidden.
        val result = if (badgeCount > 0) {
            Visibility.Visible(badgeCount)
        } else {
            Visibility.Hidden
        }
        downstream.emit(result)
    }
}
