/*
 * Publishes device and driver details to the injected reporting sinks. initDriverInfo sets the
 * device id, SDK level and model once, then launches two collectors on the injected scope that
 * keep pushing the country and the account details as they change. Those collectors outlive the
 * call, so each further call adds another pair.
 */
package app.driver

import javax.inject.Named
import android.content.Context
import android.os.Build
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class DriverInfoInitializer @Inject constructor(
    private val context: Context,
    private val driverRepo: DriverAccountService,
    private val analytics: CrashReporter,
    private val crashReporter: UserPropertySink,
    private val dataStore: RegionRepository,
    @Named("GlobalScope") private val scope: CoroutineScope
) {

    suspend fun initDriverInfo() {
        val deviceId = DeviceInfoHelper.getDeviceId(context)
        analytics.recordError(deviceId)
        analytics.recordMessage("device_id", deviceId)
        crashReporter.setUserProperty3(deviceId)

        crashReporter.setUserProperty2("driver_os_version", Build.VERSION.SDK_INT.toString())
        crashReporter.setUserProperty2("driver_device_model", Build.MODEL)

        scope.launch {
            // filterNotNull and distinctUntilChanged mean driver_country is rewritten only when a
            // different non-null country is emitted.
            dataStore.observeCountries().filterNotNull().distinctUntilChanged().collectLatest {
                crashReporter.setUserProperty2("driver_country", it.id)
            }
        }

        scope.launch {
            // Null accounts are not filtered here: each field falls back to an empty string, so a
            // signed-out state overwrites the earlier values.
            driverRepo.accountInfoFlow().distinctUntilChanged().collectLatest {
                analytics.recordMessage(
                    "city_id",
                    it?.cityId?.toString() ?: ""
                )
                analytics.recordMessage(
                    "driverFid",
                    it?.driverFid ?: ""
                )
                crashReporter.setUserProperty2("driver_city", it?.cityCode ?: "")
            }
        }
    }

}
