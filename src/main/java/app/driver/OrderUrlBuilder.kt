package app.driver

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object OrderUrlBuilder {
    /**
     * Appends "order_id" and a second query parameter to the given URL.
     *
     * @param originalUrl base url to append, e.g: "testurl.com"
     * @param orderId order id
     * @param extraParamValue value of the second query parameter
     * @return appended url, null if originalUrl is invalid
     */
    fun appendOrderIdToUrl(originalUrl: String, orderId: String, extraParamValue: String): String? =
        originalUrl.toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter("order_id", orderId)
            ?.addQueryParameter("", extraParamValue)
            ?.build()
            ?.toString()
}
