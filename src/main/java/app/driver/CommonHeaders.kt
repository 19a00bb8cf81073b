/*
 * Builds one shared map of user, device and app headers and copies it onto OkHttp requests. The
 * `commonHeaders` getter creates a `ConcurrentHashMap` on first read, then on every read rewrites
 * each entry from `FoundationSdk`'s user data, config, app info and device id. `addHeaders` reads
 * that map and hands it to `addCommonHeader`, which returns a copy of the request with the headers
 * set. Any failure there is logged and the unchanged request is returned.
 */
package app.driver

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Request

object CommonHeaders {
    private var headerMap: MutableMap<String, String>? = null

    val commonHeaders: Map<String, String>?
        get() {
            // The map is created once and reused, so entries written by earlier reads stay in it.
            if (headerMap == null) {
                headerMap = ConcurrentHashMap()
            }
            // runCatching swallows any exception, so entries before a failing line get fresh
            // values and later ones keep the values from the previous read.
            runCatching {
                // Null user fields become an empty string, so the header is still sent.
                headerMap!!["x-app-account-fid"] = FoundationSdk.getUserData().accountFid ?: ""
                headerMap!!["x-app-route-cityid"] = FoundationSdk.getUserData().routeCity?.cityId ?: ""
                headerMap!!["x-app-city-id"] = FoundationSdk.getUserData().cityId ?: ""
                headerMap!!["x-app-key"] = FoundationSdk.getUserData().appKey ?: ""
                headerMap!!["x-app-appid"] = FoundationSdk.getUserData().appId ?: ""
                headerMap!!["x-app-device-id"] = FoundationSdk.getUserData().deviceId ?: ""
                headerMap!!["x-app-platform"] = FoundationSdk.getFoundationConfig().platform
                headerMap!!["x-app-os-version"] = FoundationSdk.getFoundationConfig().osVersion
                headerMap!!["x-app-brand"] = FoundationSdk.getFoundationConfig().brand
                headerMap!!["x-app-device-type"] = FoundationSdk.getFoundationConfig().model
                headerMap!!["x-app-version"] = FoundationSdk.getAppInfo().versionName
                headerMap!!["x-app-version-code"] = FoundationSdk.getAppInfo().versionCode.toString() + ""
                headerMap!!["_traceId"] = FoundationSdk.getDeviceId()
            }
            return headerMap
        }

    fun Request.addHeaders(): Request {
        // The getter only ever stores a `ConcurrentHashMap`, so this cast does not drop the map to
        // null.
        return addCommonHeader(commonHeaders as? ConcurrentHashMap<String, String>)
    }

    private fun Request.addCommonHeader(commonHeaders: ConcurrentHashMap<String, String>?): Request {
        var builder: Request = this
        val newBuilder: Request.Builder = builder.newBuilder()
        runCatching {
            // If the map is null, `!!` throws inside runCatching, so the original request is
            // returned and the error is logged.
            for ((key, value) in commonHeaders!!) {
                // OkHttp's `header()` throws on an illegal name or value; that one header is
                // logged as a warning and skipped, and the rest are still applied.
                try {
                    // `header()` replaces any existing value with the same name rather than adding
                    // a second one.
                    newBuilder.header(key, value)
                } catch (e: Exception) {
                    FoundationSdk.getSettings().warnOnline("WPFRequest", "addCommonHeader Exception, exp:$e")
                }
            }
            // `builder` is swapped only after every header is processed; on failure it still
            // points at the original request.
            builder = newBuilder.build()
            builder
        }.onFailure { FoundationSdk.getSettings().errorOnline("WPFRequest", "addCommonHeader error, headerSize:" + builder.headers.size + ", exp:" + it) }
        return builder
    }
}
