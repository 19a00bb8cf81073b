/*
 * Decides whether an incoming Intent carries a link the app should treat as a deep link. It checks
 * three sources, each by URI scheme or HTTPS host: a Branch scheme or host, the DeepLinkHandler's
 * own test, and an AppsFlyer scheme or host. It returns true if any of them matches. Schemes come
 * from string resources, and expected hosts are fetched per key.
 */
package app.driver

import android.content.Context
import android.content.Intent
import com.garterio.driver.main.R
import javax.inject.Inject

class DeepLinkChecker @Inject constructor(
    private val context: Context,
    private val stringResolver: ResourceResolver
) {
    fun isDeepLinkIntent(intent: Intent?): Boolean {
        if (intent == null) return false

        val hasBranch = hasScheme(intent, stringResolver.getFormattedString(R.string.common_branch_uri)) ||
                hasHostMatching(intent, "branchDynamicLinkHost") ||
                hasHostMatching(intent, "branchDynamicAlternateLinkHost")

        // All three checks are evaluated before combining, so this runs even when hasBranch is
        // already true.
        val hasDriver = with(DeepLinkHandler) { intent.isDeepLinkIntent(context) }

        val hasAppsFlyer = hasScheme(intent, stringResolver.getFormattedString(R.string.common_appsflyer_uri)) ||
                hasHostMatching(intent, "appsFlyerLinkHost")

        return hasBranch || hasDriver || hasAppsFlyer
    }

    private fun hasScheme(intent: Intent, scheme: String): Boolean {
        // Case-sensitive comparison; a null data URI or scheme gives false.
        return intent.data?.scheme?.equals(scheme) ?: false
    }

    private fun hasHostMatching(intent: Intent, hostKey: String): Boolean {
        // Only https URIs reach the host lookup; any other scheme, or no data at all, falls
        // through to false.
        intent.data?.let { data ->
            if (PROTOCOL_HTTPS.equals(data.scheme, ignoreCase = true)) {
                // The expected host is looked up by its key at runtime
                val host = DeviceInfoHelper.dispatch(
                    arrayOf<Any>(context, hostKey),
                    1135391136,
                    -1135391129,
                    System.currentTimeMillis().toInt()
                ) as String?
                if (host == data.host) return true
            }
        }
        return false
    }

    companion object {
        private const val PROTOCOL_HTTPS = "https"
    }
}
