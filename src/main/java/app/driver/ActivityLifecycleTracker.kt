/*
 * Turns each Activity lifecycle callback into a call to the inherited record method, passing the
 * activity's class and the callback name. The create and destroy callbacks pass an extra false
 * argument, while the other callbacks rely on record's default.
 */
package app.driver

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ellenia.wp.argus.android.online.auto.AutoEventTracking

internal class ActivityLifecycleTracker : RecordingLogger<Activity>(),
    Application.ActivityLifecycleCallbacks {
    /**
     * The tag is fetched from AutoEventTracking each time the property is read, not stored.
     */
    override val tag: String
        get() = AutoEventTracking.PAGE_COMPONENT_LIFECYCLE.tag()

    override fun onActivityPaused(activity: Activity) {
        record(activity::class.java, "onPause")
    }

    override fun onActivityStarted(activity: Activity) {
        record(activity::class.java, "onStart")
    }

    override fun onActivityDestroyed(activity: Activity) {
        record(activity::class.java, "onDestroy", false)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        record(activity::class.java, "onSaveInstanceState")
    }

    override fun onActivityStopped(activity: Activity) {
        record(activity::class.java, "onStop")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        record(activity::class.java, "onCreate", false)
    }

    override fun onActivityResumed(activity: Activity) {
        record(activity::class.java, "onResume")
    }

}
