package app.driver

import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

class AndroidDeviceInfoProvider  @Inject constructor(private val context: Context) : PreferenceValues {
    private val name: String = Build.BRAND
    private val displayName: String = Build.MODEL
    private val value: String = Build.VERSION.RELEASE
    private val count: Int = Build.VERSION.SDK_INT
    /**
     * Fixed at construction from the OS level (Android 9 or newer); isReady returns it, unrelated
     * to the battery check in isEnabled().
     */
    private val isEnabled: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    override fun getName(): String? = name
    override fun getDisplayName(): String? = displayName
    override fun getValue(): String? = value
    override fun getCount(): Int = count
    // True when the app is exempt from battery optimizations
    override fun isEnabled(): Boolean {
        val pm = GlobalUtils.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        // Battery optimization exists only from API 23; older versions count as exempt.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pm.isIgnoringBatteryOptimizations(GlobalUtils.getContext().packageName)
        } else true
    }
    override fun isReady(): Boolean = isEnabled
    override fun getRatio(): Double? {
        // Any failure, errors included, becomes null, so callers must treat null as unknown.
        return try {
            DeviceInfoHelper.getScreenInfo(context)
        } catch (ex: Throwable) {
            null
        }
    }

    override fun getOverride(): Boolean? {
        return try {
            DeviceInfoHelper.isAdbEnabled(context)
        } catch (ex: Throwable) {
            null
        }
    }

    /**
     * Null here means the setting could not be read, not that it is off.
     */
    override fun getFlag(): Boolean? {
        return try {
            DeviceInfoHelper.isAlwaysFinishActivities(context)
        } catch (ex: Throwable) {
            null
        }
    }
}
