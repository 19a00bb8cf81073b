package app.driver

import android.content.Context
import com.garterio.app_common.entity.EventConstant
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.ForwardOrderDetail
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import org.simple.eventbus.EventBus

/**
 * Handles the "forward_order_detail" push: the home screen checks the pushed order on
 * "event_check_push_order_detail" by the order uuid, which the payload carries in category. No
 * notification is shown.
 */
class ForwardOrderPushHandler @Inject constructor(
    private val context: Context,
) : IPushHandler {

    override fun onPushReceived(pushObject: PushObject, handleType: IPushHandler.HandleType, protocol: String) {
        val data = pushObject.data as? ForwardOrderDetail ?: return
        EventBus.getDefault().post(data.category, EventConstant.EVENT_CHECK_PUSH_ORDER_DETAIL)
    }
}
