/*
 * Answers permission and notification-state questions against the injected Context; each runtime
 * check compares with 0, the value PackageManager uses for a granted permission.
 */
package app.driver

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import javax.inject.Inject

class PermissionChecker @Inject constructor(
    private val context: Context
) {
    /**
     * Returns NotificationManagerCompat's notifications-enabled state for this app; no power or
     * battery setting is read.
     */
    fun isPowerExempt(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * True only when both coarse and fine location are granted; either one alone gives false.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            "android.permission.ACCESS_COARSE_LOCATION"
        ) == 0 && ContextCompat.checkSelfPermission(
            context,
            "android.permission.ACCESS_FINE_LOCATION"
        ) == 0
    }

    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            "android.permission.CAMERA"
        ) == 0
    }

    fun hasStoragePermission(): Boolean {
        // On Android 10 (Q) and later this returns true without checking WRITE_EXTERNAL_STORAGE at
        // all.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            context,
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ) == 0
    }

    fun hasPhoneStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            "android.permission.READ_PHONE_STATE"
        ) == 0
    }

    fun hasNotificationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            "android.permission.POST_NOTIFICATIONS"
        ) == 0
    }
}
