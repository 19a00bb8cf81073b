/*
 * Routes analytics calls to a swappable backend. Until save runs, every call goes to the cache
 * backend. Save then initializes the SDK, swaps in the sensor backend and replays the cached state
 * into it. Property events are dispatched by subtype, and described events are merged with a
 * dynamic map on a background coroutine. The remaining methods forward straight to whichever
 * backend is current.
 */
package app.driver

import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class SensorAnalyticsTracker @Inject constructor(
        private val mapProvider: Lazy<MapProvider>,
        private val initializer: Lazy<SensorsAnalyticsInitializer>,
        @Named("Sensor") private val sensorProvider: Provider<SensorTrackerBackend>,
        @Named("Cache") private val cacheProvider: Provider<SensorTrackerBackend>,
        @Named("GlobalScope") private val scope: CoroutineScope,
        @Named("DispatchersIO") private val dispatcher: CoroutineDispatcher,
) : EventTracker, SensorTrackInitializer {
    /**
     * Starts as the cache backend, and save casts it to ProfileCache, so it has to remain a
     * ProfileCache until save runs.
     */
    private var tracker = cacheProvider.get()

    override suspend fun save(deviceId: String, sensorAnalyticsUrl: String) {
        withContext(dispatcher) {
            // The SDK is initialized before the swap, so the sensor backend receives nothing ahead
            // of setup.
            initializer.get().initialize(deviceId, sensorAnalyticsUrl)

            // Switch to the sensor tracker and replay what the cache tracker collected so far
            val cache: ProfileCache = tracker as ProfileCache
            // Swapped before the replay so that setEnabled, sendEventName, flush, sendEvent and
            // setValue below reach the sensor backend instead of the cache.
            tracker = sensorProvider.get()

            cache.getEnabledState()?.let { setEnabled(it) }
            cache.getUserId()?.let { sendEventName(it) }
            // Only an explicit true triggers flush, while null or false skips it.
            if (cache.getUserIdRemoved() == true) {
                flush()
            }
            for (sensorEvent in cache.getEvents()) {
                tracker.sendEvent(sensorEvent)
            }
            // Properties go through sendEvent so each is routed by its subtype, whereas the raw
            // events above go straight to the backend.
            for (sensorProperty in cache.getProperties()) {
                sendEvent(sensorProperty)
            }

            for ((analyticsObserver, value) in cache.getObservers()) {
                // Observers whose get() yields null are skipped.
                analyticsObserver.get()?.let { setValue(it, value) }
            }
        }
    }

    override fun sendDescribedEvent(descriptor: EventDescriptor) {
        scope.launch(dispatcher) {
            val dynamicEvents: Map<String, Any> = mapProvider.get().get()
            val eventData = descriptor.eventData.toMutableMap()
            for ((key, value) in dynamicEvents) {
                // putIfAbsent keeps the descriptor's own values: data {a=1} with dynamic {a=2,
                // b=3} sends {a=1, b=3}.
                eventData.putIfAbsent(key, value)
            }
            // tracker is read when the coroutine runs, not when the call was made, so the backend
            // used is whichever one is current at that moment.
            tracker.sendEvent(EventSource(descriptor.eventName, eventData))
        }
    }

    override fun sendEvent(event: UserProperty) {
        when (event) {
            is TextEvent -> tracker.setUserProperty(event.name, event.data)
            is NamedEvent -> tracker.setBoolean(event.name, event.isPersistent)
            is MapEvent -> tracker.setUserProperties(event.data)
            is NumericEvent -> tracker.setNumber(event.name, event.value)
            is TaggedEvent -> tracker.setSet(event.name, event.tags)
        }
    }

    fun setEnabled(enabled: Boolean) {
        tracker.setEnabled(enabled)
    }

    override fun setValue(name: Any, value: Boolean) {
        tracker.setFlag(name, value)
    }

    override fun sendEventName(name: String) {
        tracker.setScreen(name)
    }

    override fun flush() {
        tracker.flush()
    }
}
