/*
 * Reads a JSON switch list from the key-value store and applies the injected SpFixer when the
 * entry for the running SDK level enables it. Parsing and the fixer call run inside runCatching,
 * so a failure is logged rather than thrown out of init. The trace is stopped on every path.
 */
package app.driver

import javax.inject.Named
import android.os.Build
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import dagger.Lazy
import javax.inject.Inject

class FixedFacadeInitializer @Inject constructor(
    private val remoteConfig: KeyValueStore,
    private val gsonLazy: Lazy<Gson>,
    @Named("sp") private var spFixerLazy: Lazy<SpFixer>?,
    private val logger: AnalyticsTracker
) : Initializer {

    override suspend fun init() {
        val trace = FirebasePerformance.startTrace("FixedFacadeInit")
        val json = remoteConfig.getStringValue("FIXED_SWITCH_BY_ANDROID_VERSION")
        // An empty value skips parsing, and neither the success nor the failure logging runs.
        if (json.isNotEmpty()) {
            runCatching {
                val fixedConfigs = gsonLazy.get().fromJson(json, ConfigResponse::class.java)?.configs
                // The last entry matching the running SDK level decides whether the fix is applied
                val startFixed = fixedConfigs?.lastOrNull {
                    it.androidVersion == Build.VERSION.SDK_INT
                }?.let {
                    it.spAnrFixEnabled
                } ?: false
                if (startFixed) {
                    // A null spFixerLazy makes this a no-op, and onSuccess still reports success
                    // because nothing threw.
                    spFixerLazy?.get()?.apply()
                }
            }.onFailure {
                logger.setTag("FixedFacade", it.message.orEmpty())
                logger.setScreenName("FixedFacade", it.message.orEmpty())
            }.onSuccess {
                logger.setUserId("FixedFacade", "init success.")
                logger.setUserProperty("FixedFacade", "init success.")
            }
        }
        trace.stop()
    }

    companion object
}
