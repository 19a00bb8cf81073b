package app.driver

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.text.format.DateFormat
import java.util.Locale

/**
 * The app config provider (DriverTripInfo): what the app and device report to the service. Its
 * callers give each member's meaning: version name and code, device id, brand, model, OS version,
 * language, time zone and country (DeviceInfoHelper), channel, and the environment that MQTT,
 * request signing and analytics are set up for. This build talks to the production environment
 * with no signing service. The values set at launch (registration status, country calling code,
 * app id, tags, flags) are kept in shared preferences.
 */
class DeviceAppConfig(private val context: Context) : DriverTripInfo {
    private val prefs = context.applicationContext.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    override val isCashOrder: Boolean get() = false
    override val isScheduled: Boolean get() = true
    override val orderUuid: String get() = ENVIRONMENT
    override val pickupAddress: String get() = DeviceInfoHelper.getAppVersion()
    override val dropoffAddress: String get() = DeviceInfoHelper.getVersionName(context)
    override val customerName: String get() = DeviceInfoProvider.getChannel()
    override val customerPhone: String get() = ""
    override var status: Int
        get() = prefs.getInt("status", 0)
        set(value) = prefs.edit().putInt("status", value).apply()
    override val currency: String get() = DeviceInfoHelper.getDeviceId(context)
    override val vehicleType: String get() = if (DateFormat.is24HourFormat(context)) "24" else "12"
    override val remark: String get() = DeviceInfoHelper.getToken()
    override val tripId: String get() = "${routeId}_$duration"
    override fun setAutoAssign(autoAssign: Boolean) = prefs.edit().putBoolean("auto_assign", autoAssign).apply()
    override val cityName: String get() = Build.BRAND
    override val serviceType: String get() = Build.MODEL
    override var paymentMethod: String
        get() = prefs.getString("country_calling_code", "").orEmpty()
        set(value) = prefs.edit().putString("country_calling_code", value).apply()
    override var routeId: String
        get() = prefs.getString("app_id", "").orEmpty()
        set(value) = prefs.edit().putString("app_id", value).apply()
    override fun setTags(tags: List<String>) = prefs.edit().putStringSet("tags", tags.toSet()).apply()
    override fun setVisible(visible: Boolean) = prefs.edit().putBoolean("visible", visible).apply()
    override val priority: Int get() = 0
    override val duration: Int get() = DeviceInfoHelper.getVersionCode(context)
    override val driverNote: String get() = Build.VERSION.RELEASE
    override val vehicleModel: String get() = Build.MANUFACTURER
    override val plateNumber: String get() = ENVIRONMENT
    override val locale: String get() = Locale.getDefault().toLanguageTag()
    override val isFavorite: Boolean
        get() = (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
            ?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
    override val isUrgent: Boolean get() = false
    override val note: String get() = DeviceInfoHelper.getLowercaseIdentifier()
    override val isVerified: Boolean get() = false

    private companion object {
        const val ENVIRONMENT = "prd"
    }
}
