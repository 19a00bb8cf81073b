/*
 * Defines the order stacking analytics events as a sealed TrackingEvent hierarchy, each with a
 * fixed event name and constructor values copied into eventData.
 */
package app.driver

sealed class OrderStackingEvent(override val eventName: String) : TrackingEvent {
    data class OrderStackingAlertTapped(
        var orderType: String,
        var priceTier: String,
        var screenName: String
    ) :
        OrderStackingEvent("order_stacking_alert_tapped") {

        /**
         * The map is built once, when the object is created, so later assignments to these var
         * properties do not change the reported data.
         */
        override val eventData: Map<String, Any?> = mapOf(
            "order_type" to orderType,
            "price_tier" to priceTier,
            "screen_name" to screenName
        )
    }

    data class SaverStackingDialogTapped(var screenName: String) :
        OrderStackingEvent("saver_stacking_dialog_tapped") {

        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }
}
