/*
 * Decorates every outgoing OkHttp request with identification headers and, unless the request opts
 * out, with a set of common query parameters. intercept passes the chain's request to
 * decorateRequest, which copies it through newBuilder, fills headers from the injected providers,
 * conditionally rewrites the URL, and returns the rebuilt request to chain.proceed. The only state
 * kept between calls is shouldCloseConnection, which is read from preferences once. Every other
 * header and query value is read fresh from its provider on each request.
 */
package app.driver

import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CommonParamsInterceptor @Inject constructor(
    private val clock: TimeProvider,
    private val deviceInfo: PreferenceValues,
    private val appInfo: DriverTripInfo,
    private val driverInfo: DeliveryRequest,
    private val authSession: Labeled,
    private val traceIdProvider: Keyed,
    private val preferences: KeyValueStore,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val decoratedRequest = decorateRequest(request)
        return chain.proceed(decoratedRequest)
    }

    /**
     * Computed once, on first access, and then fixed for the life of this interceptor. Only an
     * explicit true stored under the disable key turns the Connection: close header off; both null
     * and false yield true here.
     */
    private val shouldCloseConnection: Boolean by lazy {
        val disableCloseConnection = preferences.getBooleanLegacy("GLOBAL_DRIVER_DISABLE_CLOSE_HTTP_CONNECTION")
        disableCloseConnection == null || disableCloseConnection == false
    }

    private fun decorateRequest(originRequest: Request): Request {
        val requestBuilder = originRequest.newBuilder()
        val urlBuilder = originRequest.url.newBuilder()

        // Non-ASCII characters are stripped from the display name before it is used as a header
        // value, and the same filtered string is reused for the device_type query parameter.
        val filteredDeviceName = RequestUtils.stripNonAscii(deviceInfo.getDisplayName())

        if (shouldCloseConnection) {
            requestBuilder.header(KEY_CLOSE_CONNECTION, VALUES_CLOSE_CONNECTION)
        }

        // header() replaces any existing value with the same name, so values the caller set are
        // overwritten. Missing driver fields fall back differently: a null title sends "0", while
        // the other nullable values send an empty string. The appid-revision header joins the two
        // values with an underscore, so route id "r" and revision 7 give "r_7".
        requestBuilder.header(X_APP_VERSION, appInfo.getAppVersion())
            .header(X_APP_REVISION, appInfo.getRevision().toString())
            .header(X_APP_DEVICE_ID, appInfo.getCurrency())
            .header(X_APP_OS, VALUES_ANDROID)
            .header(X_APP_BRAND, deviceInfo.getName())
            .header(X_APP_DEVICE_TYPE, filteredDeviceName)
            .header(X_APP_CITY_ID, driverInfo.getTitle() ?: VALUE_DRIVER_IS_NULL)
            .header(X_APP_OS_VERSION, deviceInfo.getCount().toString())
            .header(X_APP_PHONE_MD5, driverInfo.getCreatedAt() ?: EMPTY_STRING)
            .header(X_APP_ITERATION, appInfo.getLocale())
            .header(X_APP_DRIVER_ID, driverInfo.getId() ?: EMPTY_STRING)
            .header(X_APP_APPID, appInfo.getRouteId())
            .header(X_APP_APPID_REVISION, "${appInfo.getRouteId()}_${appInfo.getRevision()}")
            .header(X_APP_LOCATION, driverInfo.getLocation().toLatLngString())
            .header(TRACE_ID, traceIdProvider.key)

        // Common query parameters are added unless the request's annotation disables them
        if (originRequest.getRequestAnnotation(RequiresAuth::class.java)?.enabled != false) {
            // Reached when the request has no RequiresAuth annotation or has one with enabled
            // true; only enabled false skips this block. setQueryParameter replaces existing
            // values of the same name. _t is epoch seconds from the injected clock. device_type
            // falls back to "unknown" only when the unfiltered display name is empty, so a name
            // that strips down to nothing is sent as an empty value.
            urlBuilder.setQueryParameter("os", VALUES_ANDROID)
                .setQueryParameter("os_version", deviceInfo.getValue())
                .setQueryParameter("hlang", appInfo.getNote())
                .setQueryParameter("htzone", appInfo.getPickupAddress())
                .setQueryParameter("hcountry", appInfo.getRemark())
                .setQueryParameter("version", appInfo.getAppVersion())
                .setQueryParameter("revision", appInfo.getRevision().toString())
                .setQueryParameter("_t", clock.getCurrentClock().instant().epochSecond.toString())
                .setQueryParameter("token", authSession.getLabel() ?: EMPTY_STRING)
                .setQueryParameter("device_type", if (deviceInfo.getDisplayName().isEmpty()) "unknown" else filteredDeviceName)
                .setQueryParameter("device_id", appInfo.getCurrency())
                .setQueryParameter("city_id", driverInfo.getTitle() ?: EMPTY_STRING)
                .setQueryParameter("driver_md5", driverInfo.getCreatedAt() ?: EMPTY_STRING)
                .setQueryParameter("_su", appInfo.getCustomerName())
                .setQueryParameter("_traceId", traceIdProvider.key)
        }

        return requestBuilder.url(urlBuilder.build()).build()
    }

    companion object {
        private const val KEY_CLOSE_CONNECTION = "Connection"
        private const val VALUES_CLOSE_CONNECTION = "close"
        private const val VALUES_ANDROID = "android"
        private const val VALUE_DRIVER_IS_NULL = "0"
        private const val EMPTY_STRING = ""
        private const val X_APP_VERSION = "x-app-version"
        private const val X_APP_REVISION = "x-app-revision"
        private const val X_APP_DEVICE_ID = "x-app-device-id"
        private const val X_APP_OS = "x-app-os"
        private const val X_APP_BRAND = "x-app-brand"
        private const val X_APP_DEVICE_TYPE = "x-app-device-type"
        private const val X_APP_CITY_ID = "x-app-city-id"
        private const val X_APP_OS_VERSION = "x-app-os-version"
        private const val X_APP_PHONE_MD5 = "x-app-phone-md5"
        private const val X_APP_ITERATION = "x-app-iteration"
        private const val X_APP_DRIVER_ID = "x-app-driver-id"
        private const val X_APP_APPID = "x-app-appid"
        private const val X_APP_APPID_REVISION = "x-app-appid-revision"
        private const val X_APP_LOCATION = "x-app-loc"
        private const val TRACE_ID = "_traceId"
    }
}
