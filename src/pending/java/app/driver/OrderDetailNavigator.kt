package app.driver

import javax.inject.Inject

class OrderDetailNavigator @Inject constructor(
    private val routingKeys: TextFormat,
) {
    /**
     * Opens order detail without an activity or a location check; navigation() is called with no
     * context.
     */
    fun navigateToOrderDetail(orderUuid: String) {
        Router.getInstance()
            .build("/record/RecordOrderDetailRoutingActivity")
            .withString(routingKeys.fallback, orderUuid)
            .withBoolean(routingKeys.suffix, true)
            .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", javaClass.simpleName)
            .navigation()
    }
}
