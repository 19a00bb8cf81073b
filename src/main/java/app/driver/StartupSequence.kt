package app.driver

import android.app.Application
import com.garterio.global.driver.logging.tracking.events.DevEvents
import com.garterio.lib_common.utils.CrashHandler
import javax.inject.Inject

/**
 * The startup steps that run at once, in this order, on the thread that creates the application;
 * SdkStartupTracker runs them before StartupInitializer launches the background ones. Like
 * StartupInitializer, it reports each finished step as an SdkInitializationEvent.
 */
class StartupSequence @Inject constructor(
    private val foundationInitializer: FoundationInitializer,
    private val crashMonitorInitializer: Resettable,
    private val notificationChannelManager: NotificationChannelManager,
    private val rxErrorHandlerInitializer: RxErrorHandlerInitializer,
    private val crashHandler: CrashHandler,
    private val mapSdkInitializer: Initializer2,
    private val mqttManager: Initializer2,
    private val apmInitializer: ApmInitializer,
    private val aRouterInitializer: ARouterInitializer,
    private val eventTracker: EventSink,
) {
    fun run(startTime: Long, application: Application) {
        foundationInitializer.init(application)
        eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("foundationInitializer"))
        crashMonitorInitializer.reset()
        eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("crashMonitorInitializer"))
        notificationChannelManager.createChannels()
        eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("notificationChannelManager"))
        rxErrorHandlerInitializer.init()
        eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("rxErrorHandlerInitializer"))
        crashHandler.install()
        eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("crashHandler"))
        mapSdkInitializer.initialize()
        eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("mapSdkInitializer"))
        mqttManager.initialize()
        eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("mqttManager"))
        apmInitializer.init(application, startTime)
        eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("apmInitializer"))
        aRouterInitializer.init(application)
        eventTracker.sendDescribedEvent(DevEvents.SdkInitializationEvent("aRouterInitializer"))
    }
}
