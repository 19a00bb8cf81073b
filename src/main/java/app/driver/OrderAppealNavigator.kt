package app.driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

/**
 * Phone help for drivers: the permission check its callers use and the dialer with a number
 * filled in.
 */
object OrderAppealNavigator {

    /** A null permission is never granted. */
    @JvmStatic
    fun isGranted(permission: String?, context: Context): Boolean =
        permission != null &&
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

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
