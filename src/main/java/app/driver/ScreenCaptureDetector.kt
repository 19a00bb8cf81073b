package app.driver

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

/**
 * Reports each screenshot taken while one of the app's activities is started (the screen capture
 * callback of Android 14) as a [ScreenShotTakenEvent]: the activity, the url of a web view it
 * shows, and its visible fragments. The callback needs the DETECT_SCREEN_CAPTURE permission.
 */
class ScreenCaptureDetector(
    private val application: Application,
    private val eventTracker: EventTracker,
) {
    private val callbacks = HashMap<Activity, Activity.ScreenCaptureCallback>()

    @RequiresApi(34)
    fun startDetection() {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                val callback = Activity.ScreenCaptureCallback { report(activity) }
                callbacks[activity] = callback
                activity.registerScreenCaptureCallback(activity.mainExecutor, callback)
            }

            override fun onActivityStopped(activity: Activity) {
                callbacks.remove(activity)?.let { activity.unregisterScreenCaptureCallback(it) }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    private fun report(activity: Activity) {
        val fragmentInfo = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }
            ?.joinToString(",") { it.javaClass.simpleName }
            ?.takeIf { it.isNotEmpty() }
        val webUrl = findWebView(activity.window.decorView)?.url
        eventTracker.track(ScreenShotTakenEvent(activity.javaClass.simpleName, webUrl, fragmentInfo))
    }

    private fun findWebView(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findWebView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
