/*
 * Runs the startup sequence and then schedules the background initializers, timing both against
 * one shared start timestamp.
 */
package app.driver

import android.app.Application
import javax.inject.Inject

class SdkStartupTracker @Inject constructor(
    private val sdkInitializer: StartupSequence,
    private val startupInitializer: StartupInitializer,
    private val performanceTracker: TimerTracker
) {
    fun initSdk(startTime: Long, application: Application) {
        performanceTracker.setTimer("key_app_start_performance", startTime)
        performanceTracker.setTimer("SDKInit", startTime)

        sdkInitializer.run(startTime, application)
        startupInitializer.launchInitialization()
        // Measures only the synchronous run and the launch call, since launchInitialization
        // returns before its coroutines finish.
        performanceTracker.endTimer("SDKInit")
    }
}
