/*
 * Runs a once-per-second countdown for PK pick-up orders and reports it to a caller callback as
 * visible progress, or hides it. attachScope must be called before any status that starts a
 * countdown, because the lateinit scope is set only there. The scope's SupervisorJob is a child of
 * the given context's Job, so cancelling that Job also stops the countdown. onPickUpStatus routes
 * by pickup type and then by PK status to one of three outcomes: a static full bar, a started
 * countdown, or cancel-and-hide. A new countdown is launched only when no earlier one is still
 * active.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class PickUpCountdownController @Inject constructor(
    val clock: TimeProvider
) {
    /**
     * Reading this before attachScope throws UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope
    private var countdownJob: Job? = null

    fun attachScope(context: CoroutineContext) {
        initScope(context)
    }

    fun onPickUpStatus(status: OrderPickUpStatusResult, callBack: (Visibility<Progress>) -> Unit) {
        when (status.pickupType) {
            OrderInfo.PickUpType.PK -> handlePkStatus(status, callBack)
            // These types only cancel the countdown and fire no callback, so the caller's current
            // visibility is left as it is.
            OrderInfo.PickUpType.NORMAL, OrderInfo.PickUpType.UNKNOWN -> cancelCountdown()
            else -> Unit
        }
    }

    private fun handlePkStatus(status: OrderPickUpStatusResult, callBack: (Visibility<Progress>) -> Unit) {
        when (status.pkOrderStatus) {
            OrderPickUpStatusResult.PkOrderStatus.NOT_STARTED -> {
                val baseTime = status.defaultSignDuration
                // Before signing starts, the full default duration is shown at 100 percent and
                // does not count down.
                callBack(Visibility.Visible(Progress(baseTime, 100)))
                cancelCountdown()
            }

            OrderPickUpStatusResult.PkOrderStatus.NOT_ENROLLED,
            OrderPickUpStatusResult.PkOrderStatus.DRIVER_ENROLLED,
            -> {
                // Repeated statuses while a countdown is running do not restart it, so a changed
                // signEndTime is not applied until that job ends.
                startCountdown(status.signEndTime, status.defaultSignDuration) { progress ->
                    callBack(Visibility.Visible(progress))
                }
            }

            OrderPickUpStatusResult.PkOrderStatus.UNKNOWN,
            OrderPickUpStatusResult.PkOrderStatus.CANCELLED,
            OrderPickUpStatusResult.PkOrderStatus.DRIVER_LOST_ORDER,
            OrderPickUpStatusResult.PkOrderStatus.DRIVER_GOT_ORDER,
            -> {
                cancelCountdown()
                callBack(Visibility.Hidden)
            }

            else -> Unit
        }
    }

    private fun startCountdown(
        signEndTime: Long,
        baseTime: Int,
        resultCallBack: (Progress) -> Unit
    ) {
        // A cancelled or finished job reports isActive false, so it can be replaced by a new one.
        if (countdownJob == null || countdownJob?.isActive == false) {
            val nowMs = clock.uptimeMillis
            // signEndTime is in seconds and is scaled to match clock.uptimeMillis. When it is not
            // ahead, nothing is launched and no callback fires.
            if (signEndTime * 1000L > nowMs) { // if sign end time is in the future
                countdownJob = scope.launch {
                    // Remaining time is truncated to whole seconds. For example, 5,700 ms left
                    // with baseTime 10 gives 5 seconds at 50 percent, and the loop then emits 4,
                    // 3, 2, 1 and 0.
                    val firstProgressSeconds = ((signEndTime * 1000L - clock.uptimeMillis).toInt()) / 1000
                    resultCallBack(
                        Progress(
                            seconds = firstProgressSeconds,
                            percent = ((firstProgressSeconds.toFloat() / baseTime) * 100).toInt(),
                        )
                    )
                    (1..firstProgressSeconds).forEach {
                        // delay is cancellable, so cancelCountdown ends the loop at this point.
                        delay(1000L) // Update every second
                        val progressSeconds = (firstProgressSeconds - it)
                        resultCallBack(
                            Progress(
                                seconds = progressSeconds,
                                percent = ((progressSeconds.toFloat() / baseTime) * 100).toInt(),
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The finished job stays referenced, and startCountdown checks isActive before replacing it.
     */
    fun cancelCountdown() {
        countdownJob?.cancel()
    }

    private fun initScope(context: CoroutineContext) {
        // Throws IllegalStateException if the context carries no Job.
        val parentJob = checkNotNull(context[Job])
        scope = createScope(context, parentJob)
    }

    private fun createScope(context: CoroutineContext, parentJob: Job): CoroutineScope {
        // A failure inside the countdown does not cancel the parent, while cancelling the parent
        // does cancel the countdown.
        return CoroutineScope(context + SupervisorJob(parentJob))
    }

    /**
     * seconds is the time remaining, and percent is that time as a share of the base duration.
     */
    data class Progress(val seconds: Int, val percent: Int)

    companion object
}
