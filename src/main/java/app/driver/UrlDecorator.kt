/*
 * Builds and rewrites request URLs. addCommonQueryParams attaches device, app and driver-account
 * parameters, but only to URLs that UrlUtils.needsTokenInjection accepts. The values are read from
 * global helpers and the app component at call time, so they track the current login and account.
 * The remaining helpers strip the query or fragment from a string URL or append a map of
 * parameters to it. All of them fall back to returning the input or an empty string rather than
 * throwing.
 */
package app.driver

import android.os.Build
import com.garterio.lib_common.utils.GlobalUtils.getContext
import com.garterio.lib_common.utils.GlobalUtils.obtainAppComponentFromContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.URI

object UrlDecorator {

    /**
     * Returns the URL unchanged when it does not qualify. Otherwise each parameter is added only
     * when url.queryParameter returns null for it, so values already on the URL win over the
     * defaults.
     */
    @JvmStatic
    fun addCommonQueryParams(url: HttpUrl): HttpUrl {
        if (!UrlUtils.needsTokenInjection(url.toString())) {
            return url
        }
        val versionCode = DeviceInfoHelper.getVersionCode(getContext())
        val versionName = DeviceInfoHelper.getVersionName(getContext())
        val deviceId = DeviceInfoHelper.getDeviceId(getContext())
        val userSession =
            obtainAppComponentFromContext(getContext()).loginRepository().getCurrentUser()
        // With no logged-in user, the token parameter is still added, but with an empty value.
        val orderId = userSession?.orderId ?: ""
        val driverAccount =
            obtainAppComponentFromContext(getContext()).driverAccountRepository().getAccountInfo()
        // Without account info, city_id defaults to "0" while the other account fields default to
        // empty strings.
        val cityId = driverAccount?.cityId?.toString() ?: "0"
        val phoneNo = driverAccount?.phoneNo
        // The hash is taken over the phone number's default-charset bytes, and it stays empty when
        // there is no account or no phone number.
        val driverMd5 = phoneNo?.toByteArray()?.let { ByteHashing.hash(it) } ?: ""
        val fid = driverAccount?.driverFid ?: ""
        val vehicleTypeId = driverAccount?.physicsVehicleId?.toString() ?: ""
        val appId =
            DeviceInfoProvider.getAppId()
        val traceId = traceIdProvider.key

        // The presence checks read the original url while additions go to the builder, so a
        // parameter is never added twice here.
        val httpBuilder = url.newBuilder()

        url.queryParameter("revision") ?: httpBuilder.addQueryParameter(
            "revision",
            versionCode.toString()
        )
        url.queryParameter("version") ?: httpBuilder.addQueryParameter("version", versionName)
        url.queryParameter("brand") ?: httpBuilder.addQueryParameter("brand", Build.BRAND)
        url.queryParameter("os_version") ?: httpBuilder.addQueryParameter(
            "os_version",
            Build.VERSION.RELEASE
        )
        url.queryParameter("os") ?: httpBuilder.addQueryParameter("os", "android")
        url.queryParameter("os_type") ?: httpBuilder.addQueryParameter("os_type", "android")
        url.queryParameter("device_id") ?: httpBuilder.addQueryParameter("device_id", deviceId)
        url.queryParameter("device_type") ?: httpBuilder.addQueryParameter(
            "device_type",
            Build.MODEL
        )
        url.queryParameter("client_type") ?: httpBuilder.addQueryParameter(
            "client_type",
            "android_app"
        )
        url.queryParameter("token") ?: httpBuilder.addQueryParameter("token", orderId)
        url.queryParameter("city_id") ?: httpBuilder.addQueryParameter("city_id", cityId)
        url.queryParameter("hlang") ?: httpBuilder.addQueryParameter(
            "hlang",
            DeviceInfoHelper.getLowercaseIdentifier()
        )
        url.queryParameter("htzone") ?: httpBuilder.addQueryParameter(
            "htzone",
            DeviceInfoHelper.getAppVersion()
        )
        url.queryParameter("hcountry") ?: httpBuilder.addQueryParameter(
            "hcountry",
            DeviceInfoHelper.getToken()
        )
        url.queryParameter("ua") ?: httpBuilder.addQueryParameter("ua", "app_driver")
        url.queryParameter("app_id") ?: httpBuilder.addQueryParameter("app_id", appId)
        url.queryParameter("driver_md5") ?: httpBuilder.addQueryParameter("driver_md5", driverMd5)
        url.queryParameter("driver_fid") ?: httpBuilder.addQueryParameter("driver_fid", fid)
        // Whole seconds. For example, 12345678 ms becomes "12345".
        url.queryParameter("_t") ?: httpBuilder.addQueryParameter(
            "_t",
            (getCurrentTimeProvider().currentTimeMillis / 1000).toString()
        )
        url.queryParameter("_su") ?: httpBuilder.addQueryParameter("_su", DeviceInfoProvider.getChannel())
        url.queryParameter("vehicle_type_id") ?: httpBuilder.addQueryParameter(
            "vehicle_type_id",
            vehicleTypeId
        )
        url.queryParameter("_traceId") ?: httpBuilder.addQueryParameter("_traceId", traceId)
        // Any parameters added are appended after the URL's existing query.
        return httpBuilder.build()
    }

    /**
     * return scheme://authority/path#fragment, without the query
     */
    fun stripQuery(url: String): String {
        // Any parse failure, such as a malformed or relative string, yields an empty string rather
        // than the input.
        return try {
            val uri = URI(url)
            // Passing null for the query drops it. The multi-argument URI constructor also
            // re-quotes characters that are illegal in each component.
            URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * return scheme://host/path?query
     */
    fun stripFragment(url: String): String {
        // Behaves like stripQuery, but keeps the query and drops the fragment. Parse failures
        // likewise give an empty string.
        return try {
            val uri = URI(url)
            URI(uri.scheme, uri.authority, uri.path, uri.query, null).toString()
        } catch (e: Exception) {
            ""
        }
    }

    fun withQueryParams(url: String, params: Map<String, String>?): String {
        // Strings that toHttpUrlOrNull rejects, such as non-http(s) schemes, come back unchanged,
        // as they do for a null map.
        val httpUrl = url.toHttpUrlOrNull() ?: return url
        if (params == null) {
            return url
        }
        return httpUrl.newBuilder().apply {
            for ((key, value) in params) {
                // This appends and never replaces, so a key already on the URL ends up with two
                // values.
                addQueryParameter(key, value)
            }
        }.build().toString()
    }
}

/** The extension form of [UrlDecorator.addCommonQueryParams] that the screens call. */
fun HttpUrl.addCommonQueryParams(): HttpUrl = UrlDecorator.addCommonQueryParams(this)
