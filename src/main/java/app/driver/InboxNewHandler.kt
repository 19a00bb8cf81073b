package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.common_android.push.clickaction.data.InboxNewPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject

/** A tapped new-inbox notification opens the inbox, as the home screen does for the foreground push. */
internal class InboxNewHandler @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is InboxNewPCData) { "data is not InboxNewPCData" }
        ARouter.getInstance().build("/home/InboxActivity")
            .withString("inbox_new", "inbox_new").navigation()
    }
}
