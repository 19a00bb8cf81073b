package app.driver

import javax.inject.Inject

class OrderDetailNavigator @Inject constructor(
    private val routeKeys: TextFormat,
    private val logger: AppLogger,
) {
    /**
     * The "shouldCheckLocation" log text is always false here. It matches the separator flag set
     * below.
     */
    fun openOrderDetail(orderUUID: String) {
        logger.info(
            "OrderPushNote - View Detail Pressed %s  shouldCheckLocation:${false}",
            orderUUID,
        )
        Router.getInstance().build(
            "/record/RecordOrderDetailRoutingActivity"
        ).apply {
            // These are the same keys OrderDetailLocationNavigator sets, but separator is false
            // here. That is the only flag that differs between the two routes.
            withString(routeKeys.fallback, orderUUID)
            withBoolean(routeKeys.prefix, false)
            withBoolean(routeKeys.suffix, true)
            withBoolean(routeKeys.separator, false)
            withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", this@OrderDetailNavigator.javaClass.simpleName)
        }.navigation()
    }
}
