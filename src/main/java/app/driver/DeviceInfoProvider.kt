/*
 * Collects user, app and device fields from FoundationSdk and packs them with two environment
 * strings into one JSON string. Most getters turn a null from the SDK into an empty string, while
 * getOsVersion and getBrand pass config values through as they are. performanceEnv and logEnv
 * start empty and change only through setEnvironment, so buildInfoJson reports them as empty until
 * that call.
 */
package app.driver

import android.content.Context
import android.telephony.TelephonyManager
import org.json.JSONObject

object DeviceInfoProvider {
    fun getUserId(): String = FoundationSdk.getUserData().userId ?: ""
    fun getAppId(): String = FoundationSdk.getUserData().appId ?: ""
    fun getAppVersion(): String = FoundationSdk.getAppInfo().versionName ?: ""
    fun getChannel(): String = FoundationSdk.getUserData().channel ?: ""
    fun getOsVersion(): String = FoundationSdk.getFoundationConfig().osVersion
    /**
     * The brand and model are joined with a slash, so brand "B" and model "M" give "B/M".
     */
    fun getBrand(): String = FoundationSdk.getFoundationConfig().brand + "/" + FoundationSdk.getFoundationConfig().model
    fun getCity(): String = FoundationSdk.getUserData().city ?: ""
    fun getDeviceId(): String = FoundationSdk.getUserData().deviceId ?: ""

    var performanceEnv = ""
        private set
    var logEnv = ""
        private set
    /**
     * Both values are set together, so a caller that needs to change one must pass the current
     * value of the other.
     */
    fun setEnvironment(performanceEnv: String, logEnv: String) {
        this.performanceEnv = performanceEnv
        this.logEnv = logEnv
    }

    /**
     * Every value is read again on each call, so SDK or environment changes show up the next time
     * the JSON is built.
     */
    fun buildInfoJson(context: Context): String {
        return JSONObject().put("userId", getUserId())
            .put("appId", getAppId())
            .put("appVersion", getAppVersion())
            .put("channel", getChannel())
            .put("osVersion", getOsVersion())
            .put("deviceId", getDeviceId())
            .put("brand", getBrand())
            .put("city", getCity())
            .put("performanceEnv", performanceEnv)
            .put("logEnv", logEnv)
            .put("platform", "Android")
            .put("glogVersion", "4.0.0-rc.4")
            .put("argusVersion", "5.2.7")
            // falls back to "Unknown" when no telephony service or operator name is available
            .put("operators", (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: "Unknown")
            .toString()
    }
}
