/*
 * Fans out the app's background initializers as sibling coroutines under one parent, launched on
 * the injected IO context in a shared scope. launchInitialization returns at once, and the
 * children run concurrently, so the order in which they finish is not fixed. Most children send a
 * completion event through the event sink after their call, so a child whose call throws never
 * sends its event. The companion offers a static entry point for Java callers.
 */
package app.driver

import com.garterio.global.driver.logging.tracking.events.DevEvents
import com.garterio.lib_common.tracking.sensor.SensorDataUpdateHelper
import android.content.Context
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartupInitializer @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    @Named("GlobalScope") private val scope: CoroutineScope,
    private val threadEnhanceProvider: SuspendAction,
    private val appsFlyerManager: AppsFlyerInitializer,
    private val fixedFacadeInitializer: Initializer,
    private val aiWrapperProvider: Syncable,
    private val spongeProvider: Initializer3,
    private val sensorInitializer: SensorInitializer,
    private val preInitializer: Releasable,
    private val sensorDataUpdateHelper: SensorDataUpdateHelper,
    private val imInitManager: LoginStateObserver,
    private val eventTracker: EventSink,
    private val asyncInitTask: AppVersionChecker,
    private val deferredInitTask: DriverInfoInitializer,
) {
    fun launchInitialization() {
        // The parent coroutine completes only once every child launched in it has finished.
        scope.launch(coroutineContextProvider.iO) {
            // These steps run in sequence: appsFlyerManager.initAsync starts only after
            // threadEnhanceProvider.execute returns, and each step sends its own event.
            launch {
                threadEnhanceProvider.execute()
                eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("threadEnhanceProvider"))

                appsFlyerManager.initAsync()
                eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("appsFlyerManager"))
            }
            launch {
                fixedFacadeInitializer.init()
                eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("fixedFacadeInitializer"))
            }
            launch {
                sensorInitializer.upload()
                eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("sensorInitializer"))
            }
            // Sends no completion event, unlike most of its siblings.
            launch {
                deferredInitTask.initDriverInfo()
            }
            // Called in the parent rather than in a child, so release runs after the children
            // above have started but possibly before they finish, and the launches below start
            // only after it returns.
            preInitializer.release()
            launch {
                sensorDataUpdateHelper.init()
                eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("sensorDataUpdateHelper"))
            }
            launch {
                aiWrapperProvider.execute()
                eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("aiWrapperProvider"))
            }
            launch {
                spongeProvider.initialize()
                eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("spongeProvider"))
            }
            launch {
                imInitManager.observeLoginState()
                eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("imInitManager"))
            }
            // Like deferredInitTask, this child sends no completion event.
            launch {
                asyncInitTask.checkAndSaveVersion()
            }
        }
    }

    companion object {
        /**
         * Stand-in: the application's attachBaseContext hands its base context here after its
         * reflective stack check, for the app-protection engine that check serves. That engine is
         * not part of this program, so nothing is started here.
         */
        @JvmStatic
        fun initialize(context: Context) = Unit
    }
}
