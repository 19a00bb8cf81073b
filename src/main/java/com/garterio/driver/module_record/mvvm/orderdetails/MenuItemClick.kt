/*
 * Dispatches an order-detail menu tap by its string tag to the matching action on
 * RecordOrderDetailNewActivity. Four of the seven branches first tell the activity's
 * detailViewModel about the click, then show a GeneralDialogFragment, add the SOS fragment or
 * navigate with ARouter; LIVE_CHAT and HELP_CENTER only call the activity. isClickable gates only
 * the cancellation-appeal navigation. All work runs on the passed activity, so it needs a live
 * activity whose supportFragmentManager can still commit transactions.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragment
import com.garterio.lib_common.dialog.GeneralDialogFragment
import java.io.Serializable

fun menuItemClick(activity: RecordOrderDetailNewActivity, tag: String, isClickable: Boolean) {
    // A tag with no matching branch does nothing, since the when has no else.
    when (tag) {
        "SETTLED_PAYMENT" -> {
            activity.detailViewModel.onSettledPaymentClick()
            GeneralDialogFragment.Builder()
                .setTitle(activity.resources.getString(R.string.record_dialog_settle_bill_title))
                .setMessage(activity.resources.getString(R.string.record_dialog_settle_bill_content))
                .setPositiveButton(activity.resources.getString(R.string.record_dialog_settle_bill_positive))
                .setNegativeButton(activity.resources.getString(R.string.record_dialog_settle_bill_negative))
                .build()
                .show(activity.supportFragmentManager, "RECORD_CUSTOMER_HAS_SETTLED_PAYMENT_DIALOG_FRAGMENT_TAG")
        }
        "LIVE_CHAT" -> {
            activity.openLiveChat()
        }
        "EMERGENCY_CALL" -> {
            activity.detailViewModel.onEmergencyCallClick(activity.orderInfo)
            // The tag lookup keeps repeated taps from stacking a second SOS page while one is
            // already attached.
            if (activity.supportFragmentManager.findFragmentByTag("TAG_SOS_CALL_PAGE") == null) {
                // If orderInfo is null, the ?: return inside add exits menuItemClick before
                // commit, so no SOS page appears even though the view model was already notified.
                activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out)
                    .add(activity.priceViewStateMapper.fragmentContainer.id, SosFragment.newInstance(activity.orderInfo ?: return), "TAG_SOS_CALL_PAGE")
                    .addToBackStack(null)
                    .commit()
            }
        }
        "HELP_CENTER" -> {
            activity.openHelpCenter()
        }
        "CANCELLATION_APPEAL" -> {
            activity.detailViewModel.onCancellationAppealClick()
            // The view model hears about the appeal click even when isClickable is false; only the
            // navigation is skipped. The appeal screen is started for result with request code
            // 10095, and the violation number may be null.
            if (isClickable) {
                ARouter.getInstance().build("/record/InfractionAppealActivity")
                    .withString(
                        "extra_violation_no",
                        activity.orderInfo?.infractionInfo?.violationNo
                    )
                    .navigation(activity, 10095)
            }
        }
        "CANCEL_ORDER" -> {
            // With no order the description is an empty string, so the dialog body is formatted
            // with an empty value.
            val orderDescription = activity.orderInfo?.let { activity.getOrderDescription(it) } ?: ""
            val dialogContent = activity.getString(R.string.cancellation_submit_confirmation_dialog_body)
            val message = String.format(dialogContent, orderDescription)
            // The dialog tag is whatever dispatchCall returns, cast to String, so a non-String
            // result throws here.
            GeneralDialogFragment.Builder()
                .setTitle(activity.getString(R.string.cancellation_submit_confirmation_dialog_title))
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.cancellation_submit_confirmation_dialog_primary_action))
                .setNegativeButton(activity.getString(R.string.cancellation_submit_confirmation_dialog_secondary_action))
                .build()
                .show(
                    activity.supportFragmentManager,
                    RecordOrderDetailNewActivity.dispatchCall(
                        arrayOf<Any>(activity),
                        2133368056,
                        -2133367994,
                        System.currentTimeMillis().toInt()
                    ) as String
                )
        }
        "USER_UNREACHABLE" -> {
            // Unlike the appeal branch, this navigation has no clickability check, and the SMS
            // number and the order may both be passed as null.
            activity.detailViewModel.onUserUnreachableClick()
            ARouter.getInstance().build("/record/RecordCanNotContactActivity")
                .withString("extra_record_dial_number", activity.orderInfo?.smsTel)
                .withSerializable("order_info", activity.orderInfo as Serializable?)
                .navigation(activity)
        }
    }
}
