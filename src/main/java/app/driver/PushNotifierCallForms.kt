package app.driver

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

// Call forms of the in-screen push notifiers (OrderPushNavigator, OrderEditPushHandler): the
// same members under the argument names their callers use.

/** launchLocationCheck with the lambda names OrderPushNavigator passes. */
fun LocationCheckResultLauncher.launchLocationCheck(
    activity: FragmentActivity,
    deniedAction: (LocationDialogResult) -> Unit,
    allowedAction: () -> Unit,
) = launchLocationCheck(activity, deniedAction, allowedAction)

/** The location check before an order is viewed (OrderEditPushHandler). */
fun LocationCheckResultLauncher.checkLocationBeforeView(
    activity: FragmentActivity,
    deniedAction: (LocationDialogResult) -> Unit,
    grantedAction: () -> Unit,
) = launchLocationCheck(activity, deniedAction, grantedAction)

/** showDialog with the argument names OrderPushNavigator passes. */
fun LocationCheckDialogHandler.showDialog(
    context: Context,
    fragmentManager: FragmentManager,
    gpsDialogData: LocationDialogResult,
    eventListener: (VerificationState, LocationDialogResult) -> Unit,
) = showDialog(context, fragmentManager, gpsDialogData, eventListener)

// OrderEditPushHandler's members under the argument names OrderEditByUserPushHandler passes.

fun OrderEditPushHandler.notifyEditConfirmed(orderUUID: String, confirmationMsg: String?) =
    notifyEditConfirmed(orderUUID, confirmationMsg)

fun OrderEditPushHandler.viewOrderAfterLocationCheck(orderUUID: String, confirmationMsg: String?) =
    viewOrderAfterLocationCheck(orderUUID, confirmationMsg)

fun OrderEditPushHandler.showConfirmationSnack(orderUUID: String, errMsg: String?) =
    showConfirmationSnack(orderUUID, errMsg)
