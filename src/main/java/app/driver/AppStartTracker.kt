package app.driver

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Watches the app's launch: from the moment the Application's start began until the first
 * activity is resumed. The launch time goes to the performance timers and to analytics.
 */
class AppStartTracker(
    private val application: Application,
    private val performanceTracker: TimerTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val logger: DriverLogger,
    private val apmInitializer: ApmInitializer,
) : Triple6Holder {

    override fun recordStart(startTime: Long) {
        apmInitializer.init(application, startTime)
        performanceTracker.setTimer(LAUNCH_TIMER, startTime)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Only the first resumed activity ends the launch.
                application.unregisterActivityLifecycleCallbacks(this)
                performanceTracker.endTimer(LAUNCH_TIMER) { duration ->
                    logger.info(TAG, "launch took ${duration}ms until ${activity.javaClass.simpleName}")
                    analyticsTracker.logEvent(LAUNCH_EVENT, duration.toString())
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        private const val TAG = "AppStartTracker"
        const val LAUNCH_TIMER = "AppLaunch"
        const val LAUNCH_EVENT = "app_launch_time"
    }
}
