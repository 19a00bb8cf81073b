package app.driver

import javax.inject.Inject

import android.net.Uri
import com.garterio.global.driver.domain.login.ILoginRepository
import java.util.concurrent.TimeUnit

/**
 * Appends driver, device and app query parameters to web URLs that the injected filter accepts,
 * and returns every other URI unchanged. Account fields come from the account service, the token
 * from the logged-in user, and device and app fields from the trip info. Any missing account value
 * becomes an empty string, and the trace id from the keyed provider is added last.
 */
class WebUrlDecorator @Inject constructor(
    private val accountStore: DriverAccountService,
    private val loginRepository: ILoginRepository,
    private val appConfig: DriverTripInfo,
    private val urlMatcher: UrlFilter,
    private val serverClock: TimeProvider,
    private val traceIdProvider: Keyed
) {

    fun decorateUrl(uri: Uri): Uri {
        // Only URLs accepted by the filter get the driver and device parameters
        if (!urlMatcher.matchesFilter(uri.toString())) {
            return uri
        }
        val driver = accountStore.getAccountInfo()
        // A null current user or a null orderId gives an empty token.
        val passengerId = loginRepository.getCurrentUser()?.orderId ?: ""
        // The UTF-8 bytes of the phone number are hashed; with no account or no phone, driver_md5
        // is empty.
        val driverMd5 = driver?.phoneNo?.let { ByteHashing.hash(it.toByteArray(Charsets.UTF_8)) } ?: ""
        val cityId = driver?.cityId?.toString() ?: ""
        // appendQueryParameter percent-encodes each value and adds rather than replaces, so a name
        // already in the URL appears twice. _t is the clock's uptime millis divided by 1000 using
        // integer division; for example, 12,345,678 ms gives "12345".
        return uri.buildUpon()
            .appendQueryParameter("revision", appConfig.duration.toString())
            .appendQueryParameter("version", appConfig.dropoffAddress)
            .appendQueryParameter("brand", appConfig.cityName)
            .appendQueryParameter("os_version", appConfig.driverNote)
            .appendQueryParameter("os_type", "android")
            .appendQueryParameter("device_id", appConfig.currency)
            .appendQueryParameter("device_type", appConfig.serviceType)
            .appendQueryParameter("client_type", "android_app")
            .appendQueryParameter("token", passengerId)
            .appendQueryParameter("city_id", cityId)
            .appendQueryParameter("hlang", appConfig.note)
            .appendQueryParameter("htzone", appConfig.pickupAddress)
            .appendQueryParameter("hcountry", appConfig.remark)
            .appendQueryParameter("ua", "app_driver")
            .appendQueryParameter("app_id", appConfig.routeId)
            .appendQueryParameter("driver_md5", driverMd5)
            .appendQueryParameter("driver_fid", driver?.driverFid ?: "")
            .appendQueryParameter("_t", (serverClock.getUptimeMillis() / TimeUnit.SECONDS.toMillis(1)).toString())
            .appendQueryParameter("_su", appConfig.customerName)
            .appendQueryParameter("vehicle_type_id", driver?.physicsVehicleId?.toString() ?: "")
            .appendQueryParameter("_traceId", traceIdProvider.key)
            .build()
    }
}
