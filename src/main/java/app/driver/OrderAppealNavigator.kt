package app.driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.core.net.toUri

/**
 * Phone help for drivers: whether the phone can call, and the dialer with a number filled in.
 */
object OrderAppealNavigator {

    /** Whether the phone can call (its SIM is ready); when it can, the dialer opens with [phone]. */
    @JvmStatic
    fun isGranted(phone: String?, context: Context): Boolean {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (telephony.simState != TelephonyManager.SIM_STATE_READY) return false
        dial(context, phone)
        return true
    }

    /** Opens the dialer with the number; nothing happens for a blank number. */
    @JvmStatic
    fun dial(context: Context, phone: String?) {
        if (phone.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_DIAL, "tel:$phone".toUri())
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The help center's "call us": the service number in the dialer. */
    @JvmStatic
    fun openCallUs(activity: Activity, serviceNumber: String?) = dial(activity, serviceNumber)
}
