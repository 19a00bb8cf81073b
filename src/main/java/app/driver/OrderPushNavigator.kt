/*
 * Opens an order detail only after a location check launched for the injected activity. When
 * location is ready, it routes to the detail page with the separator flag true, unlike
 * OrderDetailNavigator.openOrderDetail. When location is denied, it shows a GPS dialog, but only
 * if the activity is at least STARTED. Each change in the dialog's state is reported to the
 * EventSink as a viewed, CTA-clicked or dismissed event, tagged with the activity's class name.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import javax.inject.Inject

class OrderPushNavigator @Inject constructor(
    private val locationChecker: LocationCheckResultLauncher,
    private val activity: FragmentActivity,
    private val logger: DriverLogger,
    private val routingKeys: TextFormat,
    private val notificationManager: EventSink,
) {

    fun checkLocationThenOpenDetail(orderUuid: String) {
        // Maps each dialog state to one report: Pending reports the dialog as viewed, Idle as a
        // CTA click, and Done as dismissed. Each report gets the dialog data it was given.
        val dialogEventListener = { verificationState: VerificationState, gpsDialogData: LocationDialogResult ->
            when (verificationState) {
                is VerificationState.Done -> reportGpsDialogDismissed(notificationManager, activity.localClassName, gpsDialogData)
                is VerificationState.Idle -> reportGpsDialogCtaClicked(notificationManager, activity.localClassName, gpsDialogData)
                is VerificationState.Pending -> reportGpsDialogViewed(notificationManager, activity.localClassName, gpsDialogData)
            }
        }
        // Either deniedAction runs with the dialog data, or allowedAction runs and navigates.
        // Control returns to the caller here.
        locationChecker.launchLocationCheck(
            activity = activity,
            deniedAction = { dialogData ->
                logger.debug("OrderPushNote - checkLocationBeforeJumpToOrderDetailPage. deniedAction: $dialogData. activity: ${activity.localClassName}")
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    PlaceholderModule().showDialog(
                        context = activity.applicationContext,
                        fragmentManager = activity.supportFragmentManager,
                        gpsDialogData = dialogData,
                        eventListener = dialogEventListener
                    )
                }
            },
            allowedAction = {
                logger.debug("OrderPushNote - checkLocationBeforeJumpToOrderDetailPage. location ready. activity: ${activity.localClassName}")
                ARouter.getInstance().build("/record/RecordOrderDetailRoutingActivity")
                    .withString(routingKeys.fallback, orderUuid)
                    .withBoolean(routingKeys.prefix, false)
                    .withBoolean(routingKeys.suffix, true)
                    .withBoolean(routingKeys.separator, true)
                    .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", javaClass.simpleName)
                    .navigation(activity)
            }
        )
    }
}
