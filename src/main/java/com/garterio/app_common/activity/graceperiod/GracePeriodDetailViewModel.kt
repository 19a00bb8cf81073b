/*
 * Loads grace-period details by resolving a GRACE_PERIOD banner click and republishing the payload
 * on the shared detail flow. It also turns a remaining-action status into a bottom-sheet event for
 * the navigator. Nothing reaches detail until retrieveGracePeriodDetail is called.
 */
package com.garterio.app_common.activity.graceperiod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.BannerClickResolver
import app.driver.EventSink
import app.driver.FlowFactory
import app.driver.UiEvent3 as UiEvent
import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.global.driver.domain.home.BannerResult
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GracePeriodDetailViewModel @Inject constructor(
    private val gracePeriodUseCase: BannerClickResolver,
    private val navigator: EventSink,
) : ViewModel() {

    private val mutableDetail =
        FlowFactory.createSharedFlow<BannerClickResult.GracePeriod>()
    val detail = mutableDetail.asSharedFlow()

    fun retrieveGracePeriodDetail() {
        viewModelScope.launch {
            val input = BannerClickResolver.BannerInput(
                BannerResult.BannerType.GRACE_PERIOD,
            )
            val result = gracePeriodUseCase.resolveBannerClick(input)
            // Any outcome other than Success, or a null payload, emits nothing, so collectors
            // simply receive no value.
            if (result is BannerClickResolver.BannerClickOutcome.Success) {
                result.info.payload.payload?.let {
                    mutableDetail.tryEmit(it)
                }
            }
        }
    }

    fun navigateToStatus(eventName: String, status: BannerClickResult.RemainingAction.STATUS? = null) {
        // Maps the status to the event's data string; for example SUBMITTED sends "resubmit",
        // while a null or unlisted status sends an empty string.
        val data = when(status) {
            BannerClickResult.RemainingAction.STATUS.PENDING -> "pending"
            BannerClickResult.RemainingAction.STATUS.EXPIRED -> "expired"
            BannerClickResult.RemainingAction.STATUS.SUBMITTED -> "resubmit"
            else -> ""
        }
        navigator.sendDescribedEvent(UiEvent.BottomSheetEvent(eventName, data))
    }

}
