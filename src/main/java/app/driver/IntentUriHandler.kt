/*
 * Decides whether a link clicked in a WebView is taken out of it. mailto links open an
 * ACTION_SENDTO compose screen and tel links open the dialer with ACTION_DIAL, and both return
 * true. Any other scheme, including a null one, returns false so the WebView loads it.
 */
package app.driver

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.garterio.app_common.R
import com.garterio.lib_common.utils.GlobalUtils

class IntentUriHandler : ExternalUriHandler {
    override fun canHandleUri(context: Context, url: Uri): Boolean {
        when (url.scheme) {
            "mailto" -> try {
                context.startActivity(Intent(Intent.ACTION_SENDTO).apply { data = url })
            } catch (e: ActivityNotFoundException) {
                // When no app can take the intent, a toast is shown through the context from
                // GlobalUtils, and the method still returns true, so the link is consumed either
                // way.
                Toast.makeText(GlobalUtils.getContext(), R.string.app_common_activity_not_found, Toast.LENGTH_SHORT).show()
            }
            "tel" -> try {
                context.startActivity(Intent(Intent.ACTION_DIAL, url))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(GlobalUtils.getContext(), R.string.app_common_activity_not_found, Toast.LENGTH_SHORT).show()
            }
            else -> return false
        }
        return true
    }
}
