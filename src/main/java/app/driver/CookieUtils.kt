
/*
 * Writes cookies into the shared WebView cookie store. setAppWebViewCookies takes the URL's host
 * and picks the first whitelisted domain that the host equals or sits under. It can merge in
 * device and driver cookies without replacing values the caller already set. It then passes the
 * map to setWebViewCookies with a leading-dot domain. setWebViewCookies sets each pair and flushes
 * the store on an IO coroutine. Both functions log exceptions instead of throwing.
 */
package app.driver

import android.webkit.CookieManager
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.lib_common.tracking.getAppLogger
import com.garterio.lib_common.utils.GlobalUtils
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun setWebViewCookies(domain: String?, cookies: Map<String, String>) {
    try {
        // A null or empty domain, or an empty map, sets nothing and schedules no flush.
        domain?.takeIf { it.isNotEmpty() && cookies.isNotEmpty() }?.let { d ->
            for ((k, v) in cookies) {
                CookieManager.getInstance().setCookie(d, "$k=$v;Domain=$d;Path=/")
            }
            // Persist the cookies off the calling thread
            CoroutineLauncher.launch(
                CoroutineScope(Dispatchers.IO),
                block = {
                    CookieManager.getInstance().flush()
                }
            )
        }
    } catch (e: Exception) {
        getAppLogger().error(e, "setWebViewCookies error.")
    }
}

private fun isHostInDomain(host: String, domain: String): Boolean {
    // Example: host "api.example.com" matches domain "example.com" through the ".example.com"
    // suffix, but "myexample.com" does not, because the dot is required.
    return host.equals(domain, ignoreCase = true) ||
        host.endsWith(".$domain", ignoreCase = true)
}

fun setAppWebViewCookies(
    url: String?,
    cookies: Map<String, String> = emptyMap(),
    addDriverInfo: Boolean = true
) {
    try {
        // A null or malformed url throws here, and the catch below logs it.
        val host = URL(url).host
        // Without a whitelist, no cookie is set at all.
        val whiteList = AppUrlConfig.getInstance().webviewDomainWhitelist ?: return
        var variableDomain: String? = null
        // The first matching entry wins, so whitelist order decides which domain is used when
        // entries overlap.
        for (d in whiteList) {
            if (!d.isNullOrEmpty() && !host.isNullOrEmpty() && isHostInDomain(host, d)) {
                variableDomain = d
                break
            }
        }
        if (variableDomain == null) {
            return
        }
        val domain = ".$variableDomain"

        // This local shadows the parameter, so the merged copy is what reaches setWebViewCookies.
        val cookies = if (addDriverInfo) {
            val context = GlobalUtils.getContext()
            val driverInfo = GlobalUtils.obtainAppComponentFromContext(context).driverAccountRepository()
                .getAccountInfo()

            val c: MutableMap<String, String> = cookies.toMutableMap()

            val driverId = driverInfo?.driverFid ?: ""
            // The phone number is sent only as an MD5 hash, and is empty when there is no account
            // or phone.
            val phoneMd5 = driverInfo?.phoneNo?.toByteArray()?.let { ByteHashing.md5(it) } ?: ""
            val deviceId = DeviceInfoHelper.getDeviceId(context)
            val latLng =
                GlobalUtils.obtainAppComponentFromContext(context).locationTempStoreRepository()
                    .getLocation()
                    ?: LatLng(0.0, 0.0)

            /* 不会覆盖业务自定义Cookie。如果已有，以业务自定义的为准 */
            c.putIfAbsent("x-app-device-id", deviceId)
            c.putIfAbsent("x-app-driver-id", driverId)
            c.putIfAbsent("x-app-phone-md5", phoneMd5)
            c.putIfAbsent("x-app-appid", DeviceInfoHelper.getPackageName2(context))
            c.putIfAbsent("x-app-loc", latLng.toLatLngString())
            c.putIfAbsent("x-app-appid-revision", DeviceInfoHelper.getAppIdRevision(context))

            c
        } else {
            cookies
        }

        // 泛域名有效 “.google.com”
        // 全域名有效 “www.google.com”，但是没有“.google.com”
        setWebViewCookies(domain, cookies)
    } catch (e: Exception) {
        getAppLogger().error(e, "setAppWebViewCookies error.")
    }
}
