/*
 * Warms up the Google Maps SDK at most once per instance, running on scopeHolder's
 * coroutineContext through CoroutineLauncher.execute. Keys in the KeyValueStore decide three
 * things. They decide whether anything runs, whether MapsInitializer is called directly or through
 * dispatcherContext, and whether a throwaway MapView is created. Elapsed time and any
 * initialization failure go to the EventSink as a MapInitEvent.
 */
package app.driver

import android.content.Context
import com.garterio.global.driver.logging.tracking.events.DevEvents
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MapSdkPreloader @Inject constructor(
    private val context: Context,
    private val scopeHolder: Triple3Holder,
    private val dispatcherProvider: KeyValueStore,
    private val tracker: EventSink,
) {

    /**
     * Set only by a run that got past the pre-init key check, so a run skipped for a missing key
     * does not use up the single attempt.
     */
    private val initialized = AtomicBoolean(false)

    suspend fun preloadMapSdk() {
        CoroutineLauncher.execute(scopeHolder.coroutineContext) {

            // Without this key nothing runs, and no MapInitEvent is sent.
            if (!dispatcherProvider.contains(KEY_MAP_SDK_PRE_INIT)) {
                return@execute
            }

            // 只预加载一次
            if(!initialized.compareAndSet(false, true)) return@execute

            val startTime = System.currentTimeMillis()
            var errorString: String? = null

            // Only initialization is wrapped; the MapView warm-up below is outside this block.
            val result = runCatching {
                if (dispatcherProvider.contains(KEY_MAP_SDK_INIT_IN_IO)) {
                    MapsInitializer.initialize(context)
                } else {
                    CoroutineLauncher.execute(scopeHolder.dispatcherContext) {
                        MapsInitializer.initialize(context)
                    }
                }
            }

            // Calling onCreate(null) and then onDestroy builds and releases a view without keeping
            // it.
            if (dispatcherProvider.contains(KEY_PRE_LOAD_MAP)) {
                CoroutineLauncher.execute(scopeHolder.dispatcherContext) {
                    val mMapView = MapView(context)
                    mMapView.onCreate(null)
                    mMapView.onDestroy()
                }
            }

            // The duration covers whatever time the initialize and optional MapView calls take
            // before returning.
            val endTime = System.currentTimeMillis()

            if (result.isFailure) {
                errorString = result.exceptionOrNull()?.stackTraceToString()
            }

            // The second argument is always true, and errorString stays null when initialization
            // succeeded.
            tracker.sendDescribedEvent(
                DevEvents.MapInitEvent(
                    endTime - startTime,
                    true,
                    errorString,
                )
            )
        }
    }

    companion object {
        private const val KEY_MAP_SDK_PRE_INIT = "GLOBAL_DRIVER_CONFIG_MAP_SDK_PRE_INIT"
        private const val KEY_MAP_SDK_INIT_IN_IO = "GLOBAL_DRIVER_CONFIG_MAP_SDK_INIT_IN_IO"
        private const val KEY_PRE_LOAD_MAP = "GLOBAL_DRIVER_CONFIG_MAPVIEW_PRE_LOAD"
    }

}
