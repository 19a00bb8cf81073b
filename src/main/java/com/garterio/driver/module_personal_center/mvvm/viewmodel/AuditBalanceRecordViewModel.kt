/*
 * Sends a WalletAnalyticsEvent.UnderReviewViewed labelled "under_review" to the injected EventSink
 * whenever filterUnderReview is called.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import app.driver.WalletAnalyticsEvent
import app.driver.EventSink
import javax.inject.Inject

class AuditBalanceRecordViewModel @Inject constructor(
    private val analyticsDispatcher: EventSink,
) : ViewModel() {

    fun filterUnderReview() {
        analyticsDispatcher.track(WalletAnalyticsEvent.UnderReviewViewed("under_review"))
    }

}
