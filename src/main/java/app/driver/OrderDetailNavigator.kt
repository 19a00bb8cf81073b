/*
 * Opens the order detail routing activity through ARouter, with the order uuid under the key held
 * by routingKeys.fallback. Both methods also put this class's simple name as the launch source.
 * They differ only in which extra flags they set and in logging.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject

class OrderDetailNavigator @Inject constructor(
    private val routingKeys: TextFormat,
) {
    /**
     * Sets only the fallback and suffix extras, so the prefix and separator extras are left unset
     * rather than false.
     */
    fun navigateToOrderDetail(orderUuid: String) {
        ARouter.getInstance()
            .build("/record/RecordOrderDetailRoutingActivity")
            .withString(routingKeys.fallback, orderUuid)
            .withBoolean(routingKeys.suffix, true)
            .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", javaClass.simpleName)
            .navigation()
    }

    /**
     * Logs the press, then sets prefix and separator to false and suffix to true, and navigates
     * without passing a context.
     */
    fun openOrderDetail(orderUUID: String) {
        AppLogger.info(
            "OrderPushNote - View Detail Pressed %s  shouldCheckLocation:${false}",
            orderUUID,
        )
        ARouter.getInstance().build(
            "/record/RecordOrderDetailRoutingActivity"
        ).apply {
            withString(routingKeys.fallback, orderUUID)
            withBoolean(routingKeys.prefix, false)
            withBoolean(routingKeys.suffix, true)
            withBoolean(routingKeys.separator, false)
            // The this@ qualifier is needed because inside apply the receiver is the route
            // builder, so a bare javaClass would name the builder class.
            withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", this@OrderDetailNavigator.javaClass.simpleName)
        }.navigation()
    }
}
