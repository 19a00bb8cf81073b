@file:JvmName("AppForegroundKt")

package app.driver

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.os.Process

fun isAppInForeground(context: Context): Boolean {
    // a locked device never counts as the app being in the foreground
    val keyguardManager = context.applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    // A locked screen never counts as foreground, even if the process has foreground importance.
    if (keyguardManager.isKeyguardLocked) {
        return false
    }

    val pid = Process.myPid()
    val activityManager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A null process list is treated as background.
    val appProcesses = activityManager.runningAppProcesses ?: return false

    for (appProcess in appProcesses) {
        if (appProcess.pid == pid) {
            // only the first entry for this process decides the result
            @Suppress("RedundantIf")
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            } else {
                return false
            }
        }
    }

    // Also reached when this process is absent from the list.
    return false
}
