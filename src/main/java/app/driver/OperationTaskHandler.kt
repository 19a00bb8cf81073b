package app.driver

import android.net.Uri
import com.garterio.app_common.utils.HtmlUriUtils
import com.garterio.common_android.push.clickaction.data.OperationTaskPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject

/** A tapped operation-task notification opens its link as the app's other links are opened. */
internal class OperationTaskHandler @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is OperationTaskPCData) { "data is not OperationTaskPCData" }
        if (data.uri.isBlank()) return
        HtmlUriUtils.getInstance().handleUri(Uri.parse(data.uri))
    }
}
