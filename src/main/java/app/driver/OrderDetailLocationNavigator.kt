/*
 * Opens the record order-detail screen for one order, but only after a location check passes.
 * launchLocationCheck receives two callbacks. The success callback builds an ARouter route
 * carrying the order UUID and fixed flags under keys read from routeKeys. The failure callback
 * logs and, while the activity is still started, shows the location-permission dialog, whose
 * status callback reports one event per verification state. The injected activity serves as the
 * navigation context, the fragment host, the lifecycle source and the page name attached to every
 * event.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import javax.inject.Inject
import app.driver.PlaceholderModule as LocationPermissionMissingDialog

class OrderDetailLocationNavigator @Inject constructor(
    private val routeKeys: TextFormat,
    private val logger: DriverLogger,
    private val eventBus: EventSink,
    private val locationPermissionChecker: LocationCheckResultLauncher,
    private val activity: FragmentActivity,
) {
    fun openOrderDetailWithLocationCheck(orderUUID: String) {
        // Maps the dialog's verification state to exactly one event: Done reports dismissal,
        // Pending reports pending and Idle reports a CTA click. Each event carries the activity's
        // class name and the dialog result that caused the dialog to show.
        val onPositiveTap: (VerificationState, LocationDialogResult) -> Unit = { result, dialogResult ->
            when (result) {
                is VerificationState.Done -> {
                    LocationCheckEventDelegate.reportGpsDialogDismissed(
                        eventBus = eventBus,
                        pageName = activity.localClassName,
                        dialogShownReason = dialogResult,
                    )
                }
                is VerificationState.Pending -> {
                    LocationCheckEventDelegate.reportGpsDialogPending(
                        eventBus = eventBus,
                        pageName = activity.localClassName,
                        dialogShownReason = dialogResult,
                    )
                }
                is VerificationState.Idle -> {
                    LocationCheckEventDelegate.reportGpsDialogCtaClicked(
                        eventBus = eventBus,
                        pageName = activity.localClassName,
                        dialogShownReason = dialogResult,
                    )
                }
            }
        }

        // Logs the failure reason first, so a denial is recorded even when no dialog can be shown.
        val checkerOnFailure: (LocationDialogResult) -> Unit = { lldr ->
            logger.debug(
                "OrderPushNote - checkLocationBeforeJumpToOrderDetailPage. deniedAction: $lldr. activity: ${activity.localClassName}"
            )
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // The dialog is committed through the activity's fragment manager, so it is
                // skipped once the activity has dropped below STARTED; in that case only the log
                // line above remains.
                LocationPermissionMissingDialog().showDialog(
                    context = activity.applicationContext,
                    fragmentManager = activity.supportFragmentManager,
                    locationDialogResult = lldr,
                    statusCallback = onPositiveTap,
                )
            }
        }

        // Neither callback runs in this method itself; launchLocationCheck decides which one is
        // invoked and when.
        locationPermissionChecker.launchLocationCheck(
            activity = activity,
            locationCheckFailedAction = {
                checkerOnFailure.invoke(it)
            },
            locationEnableAction = {
                logger.debug("OrderPushNote - checkLocationBeforeJumpToOrderDetailPage. location ready. activity: ${activity.localClassName}")
                ARouter.getInstance()
                    .build("/record/RecordOrderDetailRoutingActivity")
                    .withString(routeKeys.fallback, orderUUID)
                    .withBoolean(routeKeys.prefix, false)
                    .withBoolean(routeKeys.suffix, true)
                    .withBoolean(routeKeys.separator, true)
                    .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", javaClass.simpleName)
                    .navigation(activity)
            },
        )
    }
}
