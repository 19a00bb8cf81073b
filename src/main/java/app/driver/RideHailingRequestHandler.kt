/*
 * Opens the web page named in a tapped ride-hailing request push, choosing how to open it by the
 * request type.
 */
package app.driver

import android.content.Context
import android.net.Uri
import com.garterio.app_common.utils.HtmlUriUtils
import com.garterio.common_android.push.clickaction.data.PushClickData
import com.garterio.common_android.push.clickaction.data.RideHailingRequestPCData
import javax.inject.Inject

class RideHailingRequestHandler @Inject constructor(private val context: Context) : PushClickListener {
    override fun onPushClick(data: PushClickData) {
        require(data is RideHailingRequestPCData) { "data is not RideHailingRequestPCData" }
        val webUri = data.webUri
        // A blank URI ends handling for every type.
        if (webUri.isBlank()) return

        when (data.type) {
            RideHailingRequestPCData.Type.RH_APPROVED,
            RideHailingRequestPCData.Type.RH_REVOKING -> {
                // Approved and revoking requests go through an HtmlUriUtils instance obtained from
                // its dispatch call, which then handles the parsed URI.
                val htmlUriUtils = HtmlUriUtils.dispatch(
                    arrayOf<Any?>(),
                    -2094339448,
                    2094339448,
                    System.currentTimeMillis().toInt()
                ) as HtmlUriUtils
                htmlUriUtils.handleUri(Uri.parse(webUri))
            }
            // Rejected and approved documents open onboarding and virtual-training pages through
            // WebNavigator; any other type is ignored.
            RideHailingRequestPCData.Type.RH_DOCUMENT_REJECTED -> {
                WebNavigator.openRideHailingOnboarding(context, webUri)
            }
            RideHailingRequestPCData.Type.RH_DOCUMENT_APPROVED -> {
                WebNavigator.openRideHailingVirtualTraining(context, webUri)
            }
            else -> {}
        }
    }

}
