package app.driver

/**
 * The form the callers name, CookieUtils.setAppWebViewCookies(...), from Kotlin (url only) and
 * Java (all three arguments); it hands on to the top-level function of CookieUtils.kt.
 */
object CookieUtils {
    @JvmStatic
    @JvmOverloads
    fun setAppWebViewCookies(
        url: String?,
        cookies: Map<String, String> = emptyMap(),
        addDriverInfo: Boolean = true
    ) = app.driver.setAppWebViewCookies(url, cookies, addDriverInfo)
}
