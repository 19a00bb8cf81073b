package app.driver

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

// Call forms of the in-screen push notifiers (OrderPushNavigator, OrderEditPushHandler): the
// same members under the names and receivers their callers use.

/** The GPS dialog reports as members of the sink, as the notifiers call them. */
fun EventSink.reportGpsDialogDismissed(screen: String, result: LocationDialogResult) =
    reportGpsDialogDismissed(this, screen, result)

fun EventSink.reportGpsDialogCtaClicked(screen: String, result: LocationDialogResult) =
    reportGpsDialogCtaClicked(this, screen, result)

fun EventSink.reportGpsDialogViewed(screen: String, result: LocationDialogResult) =
    reportGpsDialogViewed(this, screen, result)

/** A dialog still waiting for the driver is the viewed report. */
fun EventSink.reportGpsDialogPending(screen: String, result: LocationDialogResult) =
    reportGpsDialogViewed(this, screen, result)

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

/** The denied-location dialog's show, as OrderEditPushHandler calls it. */
fun LocationCheckDialogHandler.show(
    context: Context,
    fragmentManager: FragmentManager,
    locationDialogResult: LocationDialogResult,
    statusCallback: (VerificationState, LocationDialogResult) -> Unit,
) = showDialog(context, fragmentManager, locationDialogResult, statusCallback)

// OrderEditPushHandler's members under the argument names OrderEditByUserPushHandler passes.

fun OrderEditPushHandler.notifyEditConfirmed(orderUUID: String, confirmationMsg: String?) =
    notifyEditConfirmed(orderUUID, confirmationMsg)

fun OrderEditPushHandler.viewOrderAfterLocationCheck(orderUUID: String, confirmationMsg: String?) =
    viewOrderAfterLocationCheck(orderUUID, confirmationMsg)

fun OrderEditPushHandler.openOrderDetail(orderUUID: String) = openOrderDetail(orderUUID)

fun OrderEditPushHandler.showConfirmationSnack(orderUUID: String, errMsg: String?) =
    showConfirmationSnack(orderUUID, errMsg)

fun OrderEditPushHandler.showNetworkError(orderUUID: String) = showNetworkError(orderUUID)

/** A server error carries only its message: the warning snack. */
fun OrderEditPushHandler.dispatchSnackbarMessage(errMsg: String?) = showWarningSnack(errMsg)
