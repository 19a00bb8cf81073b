/*
 * Reads a remote string setting on the IO dispatcher and decodes it as JSON into MSpongeConfig. If
 * the entry for the running Android SDK level has mspongeEnabled set, it registers a block with
 * MSponge.runSponge. That block clears Glide's memory cache, logs an MSpongeDefenseException
 * warning and sends an MSPONGE_OOM_DEFENSE event. The whole step is timed by a Firebase
 * Performance trace.
 */
package app.driver

import android.content.Context
import android.os.Build
import com.bumptech.glide.Glide
import com.ellenia.wp.msponge.MSponge
import com.garterio.global.driver.data.fix.MSpongeConfig
import com.garterio.lib_common.msponge.MSpongeDefenseException
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class MSpongeInitializer @Inject constructor(
    private val context: Context,
    private val logger: DriverLogger,
    private val remoteConfig: KeyValueStore,
    private val dispatchers: Triple3Holder,
    private val eventBus: EventSink,
) : Initializer3 {

    companion object {
        private const val KEY_MSPONGE_ENABLED = "MSPONGE_ENABLED_WITH_ANDROID_VERSION"
    }

    override suspend fun initialize() {
        val trace = FirebasePerformance.startTrace("initMSponge")
        withContext(dispatchers.getIoContext()) {
            val isAndroidMSpongeEnabledConfig = remoteConfig.getStringValue(KEY_MSPONGE_ENABLED)
            // A blank value skips decoding, so nothing is registered.
            if (isAndroidMSpongeEnabledConfig.isNotBlank()) {
                // Malformed JSON or any error during decoding or registration is caught and
                // dropped, so initialization still completes.
                runCatching {
                    val isAndroidMSpongeEnabledBean = Json.decodeFromString<MSpongeConfig>(isAndroidMSpongeEnabledConfig)
                    // Only the first entry whose androidVersion equals SDK_INT counts; for
                    // example, entries for 33 and 34 on an SDK 34 device pick the 34 entry. A
                    // missing list or no match yields null, which counts as disabled.
                    val androidVersionConfig = isAndroidMSpongeEnabledBean.configs
                        ?.firstOrNull {
                        it.androidVersion == Build.VERSION.SDK_INT
                    }
                    if (androidVersionConfig?.mspongeEnabled == true) {
                        MSponge.runSponge {
                            Glide.get(context).clearMemory()
                            logger.warn(MSpongeDefenseException())
                            eventBus.sendDescribedEvent(
                                NameOnlyEvent("MSPONGE_OOM_DEFENSE")
                            )
                        }
                    }
                }
            }
        }
        trace.stop()
    }

}
