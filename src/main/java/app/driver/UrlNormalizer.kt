/*
 * Wraps CommonUrlBuilder.appendParams in an injectable class, passing the URL and the
 * common-parameters flag straight through.
 */
package app.driver

import javax.inject.Inject

class UrlNormalizer @Inject constructor() {
    fun normalizeUrl(url: String, withCommonParams: Boolean): String {
        val urlWithCommonParams: String =
            CommonUrlBuilder.appendParams(url, withCommonParams)
        return urlWithCommonParams
    }
}
