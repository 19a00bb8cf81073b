/*
 * Decides whether code runs in the process that a WorkManager Configuration names, or in the app's
 * default process when it names none. The current name comes from Application.getProcessName on P
 * and later, otherwise from a reflective ActivityThread call, then from the running process list.
 */
package app.driver

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.work.Configuration
import androidx.work.Logger
import androidx.work.WorkManager

private val TAG = Logger.tagWithPrefix("ProcessUtils")

fun isInProcess(context: Context, configuration: Configuration): Boolean {
    val processName = getProcessName(context)
    if (configuration.defaultProcessName.isNullOrEmpty()) {
        // With no configured name, the process named in the application info counts as the target.
        return processName == context.applicationInfo.processName
    } else return processName == configuration.defaultProcessName
}

private fun getProcessName(context: Context): String? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()

    // Before P: ask ActivityThread via reflection, then fall back to the running process list.
    try {
        // Passing false loads the class without running its static initializers.
        val activityThreadClass = Class.forName(
            "android.app.ActivityThread",
            false,
            WorkManager::class.java.classLoader
        )
        val method = activityThreadClass.getDeclaredMethod("currentProcessName")
        method.setAccessible(true)
        // A null result throws here and is caught below; a non-String result also falls through to
        // the pid lookup.
        val value = method.invoke(null)!!
        if (value is String) return value
    } catch (throwable: Throwable) {
        Logger.get().warning(TAG, "Unable to check ActivityThread for processName", throwable)
    }

    val pid = Process.myPid()
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Yields null when the list is null or has no entry for this pid, and isInProcess then returns
    // false.
    return activityManager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
}
