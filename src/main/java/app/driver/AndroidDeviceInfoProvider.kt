/*
 * Reports device facts through PreferenceValues: brand, model, OS release, SDK level and isReady
 * are fixed when the object is built, while the battery, storage, ADB and always-finish-activities
 * values are read again on every access. The three DeviceInfoHelper reads catch any Throwable and
 * return null, so callers get null instead of an exception.
 */
package app.driver

import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

class AndroidDeviceInfoProvider  @Inject constructor(private val context: Context) : PreferenceValues {
    override val name: String = Build.BRAND
    override val displayName: String = Build.MODEL
    override val value: String = Build.VERSION.RELEASE
    override val count: Int = Build.VERSION.SDK_INT
    /**
     * Set once at construction: an SDK_INT of 28 or higher gives true, and 27 gives false.
     */
    override val isReady: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    // True when the app is exempt from battery optimizations
    override val isEnabled: Boolean get() {
        // Reads through the GlobalUtils context, not the injected one.
        val pm = GlobalUtils.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pm.isIgnoringBatteryOptimizations(GlobalUtils.getContext().packageName)
        } else true
    }
    override val ratio: Double? get() {
        return try {
            DeviceInfoHelper.getFreeStorageGb(context)
        } catch (ex: Throwable) {
            null
        }
    }

    override val override: Boolean? get() {
        return try {
            DeviceInfoHelper.isAdbEnabled(context)
        } catch (ex: Throwable) {
            null
        }
    }

    override val flag: Boolean? get() {
        return try {
            DeviceInfoHelper.isAlwaysFinishActivities(context)
        } catch (ex: Throwable) {
            null
        }
    }
}
