/*
 * A broadcast receiver that stops a running safety check with reason TIME_OUT, using the order
 * uuid taken from the ORDER_UUID extra.
 */
package com.garterio.lib_common.rhsafetychecker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garterio.lib_common.utils.GlobalUtils

class SafetyCheckerTimeoutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Nothing happens if the intent or the extra is null. The checker is looked up through the
        // global context rather than the receiver's context, and a null checker is skipped.
        intent?.getStringExtra("ORDER_UUID")?.let { orderUuid ->
            GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).rhSafetyChecker()?.stopSafetyCheck(uuid = orderUuid, reasonSensor = IRhSafetyChecker.SafetyCheckStopReasonSensor.TIME_OUT)
        }
    }

    companion object
}
