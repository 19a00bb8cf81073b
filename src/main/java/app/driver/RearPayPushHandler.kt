/*
 * Turns a rear-pay push tap into an EventBus post tagged push_rear_pay that carries only the order
 * UUID, not the whole click data.
 */
package app.driver

import com.garterio.common_android.push.clickaction.data.PushClickData
import com.garterio.common_android.push.clickaction.data.RearPayPCData
import javax.inject.Inject
import org.simple.eventbus.EventBus

class RearPayPushHandler @Inject constructor() : PushClickListener{
    override fun onPushClick(data: PushClickData) {

        // Any other data type throws IllegalArgumentException.
        val pcData = data as? RearPayPCData ?: throw IllegalArgumentException("data is not RearPayPCData")
        EventBus.getDefault().post(
            pcData.orderUuid,"push_rear_pay"
        )

    }
}
