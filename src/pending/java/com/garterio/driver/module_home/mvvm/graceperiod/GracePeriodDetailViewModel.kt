/*
 * Loads the grace period banner on request, publishes it through a read-only shared flow, and
 * turns screen events into GracePeriodEvent.ClickEvent reports. The fragment calls
 * retrieveGracePeriodDetail after the document web page returns and collects gracePeriod to
 * refresh its views.
 */
package com.garterio.driver.module_home.mvvm.graceperiod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.BannerRepository
import app.driver.EventTracker
import app.GracePeriodEvent
import app.mutableEventFlow
import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.global.driver.domain.home.BannerResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class GracePeriodDetailViewModel @Inject constructor(
    private val bannerRepository: BannerRepository,
    private val eventTracker: EventTracker,
) : ViewModel() {
    /**
     * Built by mutableEventFlow; only this class emits, and collectors see the asSharedFlow view
     * below.
     */
    private val _gracePeriod: MutableSharedFlow<BannerClickResult.GracePeriod> = mutableEventFlow()
    val gracePeriod = _gracePeriod.asSharedFlow()

    fun retrieveGracePeriodDetail() {
        viewModelScope.launch {
            (bannerRepository.getBanner(
                BannerRepository.Request(
                    bannerType = BannerResult.BannerType.GRACE_PERIOD
                )
            ) as? BannerRepository.Result.Success)?.let { rs ->
                rs.response.banner.gracePeriod?.let {
                    // Only a Success result with a non-null gracePeriod emits, so failures and
                    // missing data leave the screen unchanged; tryEmit does not suspend the
                    // coroutine.
                    _gracePeriod.tryEmit(it)
                }
            }
        }
    }

    fun trackEvent(
        source: String,
        status: BannerClickResult.RemainingAction.STATUS? = null
    ) {
        // The status becomes the second field: SUBMITTED gives "resubmit", while null or any
        // unlisted status gives an empty string, so trackEvent("view") reports ("view", "").
        eventTracker.track(GracePeriodEvent.ClickEvent(
            source,
            when (status) {
                BannerClickResult.RemainingAction.STATUS.SUBMITTED -> "resubmit"
                BannerClickResult.RemainingAction.STATUS.PENDING -> "pending"
                BannerClickResult.RemainingAction.STATUS.EXPIRED -> "expired"
                else -> ""
            }
        ))
    }
}
