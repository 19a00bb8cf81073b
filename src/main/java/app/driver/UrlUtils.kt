/*
 * Helpers for string URLs. They append unencoded query parameters, read the host, decide whether a
 * URL may carry the driver's token, and write the current order id into token parameters.
 * needsTokenInjection is the single gate, used here by injectToken and by UrlDecorator. It reads
 * the whitelist settings from AppUrlConfig on every call, so changes to those settings apply
 * immediately.
 */
package app.driver

import android.net.Uri
import android.text.TextUtils
import com.garterio.lib_common.utils.GlobalUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object UrlUtils {
    /**
     * Keys and values are appended without encoding. For example, "p?x=1" with {b=2} builds
     * "p?x=1&b=2&", then drops the final "&" to give "p?x=1&b=2".
     */
    fun appendQueryParams(url: String, params: Map<String, String>): String {
        if (params.isEmpty()) return url
        val queryParams = StringBuilder(url)
        val queryIndex = queryParams.indexOf("?")
        if (queryIndex == -1) {
            queryParams.append("?")
        } else {
            queryParams.append("&")
        }
        for ((key, value) in params) {
            queryParams.append(key).append("=").append(value).append("&")
        }
        return queryParams.substring(0, queryParams.length - 1)
    }

    @JvmStatic
    fun appendAppTrackEnabled(url: String, enabled: Boolean): String {
        return appendQueryParams(
            url,
            mapOf("appTrackEnabled" to if (enabled) "1" else "0")
        )
    }

    /**
     * Returns null for a null or relative URL, because Uri.parse yields no host for them.
     */
    fun extractHost(url: String?): String? {
        return try {
            Uri.parse(url).host
        } catch (e: UnsupportedEncodingException) {
            ""
        }
    }

    @JvmStatic
    fun needsTokenInjection(url: String?): Boolean {
        // Null or empty URLs never qualify.
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val whitelistEnabled = AppUrlConfig.getInstance().webviewDomainWhitelistEnabled
        val whiteList = AppUrlConfig.getInstance().webviewDomainWhitelist
        // With the whitelist enabled, only whitelisted domains and their subdomains qualify
        if (whitelistEnabled) {
            // With the whitelist enabled but empty, no URL qualifies.
            if (whiteList.isEmpty()) {
                return false
            }
            val host = extractHost(url)
            for (white in whiteList) {
                if (host != null && isSameOrSubdomain(host, white)) {
                    return true
                }
            }
            return false
        }
        // With the whitelist disabled, every non-empty URL qualifies.
        return true
    }

    /**
     * A leading dot matches the bare domain and any subdomain: ".example.com" accepts
     * "example.com" and "a.example.com". Without the dot, the extra "." keeps "badexample.com"
     * from matching "example.com".
     */
    private fun isSameOrSubdomain(host: String, domain: String): Boolean {
        if (domain.startsWith(".")) {
            return host.endsWith(domain) || host == domain.substring(1)
        }
        return host == domain || host.endsWith(".$domain")
    }

    @JvmStatic
    fun injectToken(url: String, forced: Boolean): String {
        var finalUrl = url
        if (forced || needsTokenInjection(url)) {
            val orderToken = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext())
                .loginRepository().getCurrentUser()?.orderId ?: ""
            // Fill in an empty _token parameter
            if (url.contains("_token=&") || url.endsWith("_token=")) {
                if (!TextUtils.isEmpty(orderToken)) {
                    finalUrl = url.replace("_token=", "_token=$orderToken")
                }
            }

            // Replace the value of the token parameter, keeping the parameters after it
            if (url.contains("token=")) {
                // Split on "token=", which also matches keys ending in it such as "_token". The
                // rewrite happens only when it occurs exactly once.
                val splits = url.split("token=")
                if (splits.size == 2) {
                    val h = splits[1].indexOf("&", 0, false)
                    var v: String = ""
                    if (h >= 0) {
                        v = splits[1].substring(h)
                    }
                    // For example, "p?token=abc&x=1" splits into "p?" and "abc&x=1". Here h is 3,
                    // v is "&x=1", and the result is "p?token=<orderId>&x=1". The old value "abc"
                    // is dropped.
                    finalUrl = "" + splits[0] + "token=" + orderToken + v
                }
            }
        }

        return finalUrl
    }
}
