/*
 * Maps the chosen navigation app key to a display name. When that name is not blank, it sends a
 * NavigationMapSelect event for the taken_order_details screen, filled with data from the order.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class NavigationTracker
@Inject
constructor(
    private val eventTracker: EventSink,
    private val mapAppResolver: IntentHelper,
) {
    fun trackTakenOrder(mapKey: String, order: OrderInfo) {
        // Known package keys and "browser" map to fixed names; any other key is resolved through
        // IntentHelper.getRouteKey.
        val routeKey = when (mapKey) {
            "" -> "Waze"
            "ru.yandex.yandexmaps" -> "Yandex map"
            "com.google.android.apps.maps" -> "Google map"
            "browser" -> "browser"
            else -> mapAppResolver.getRouteKey(mapKey)
        }

        // A blank name, such as one returned by the resolver, means no event is sent.
        if (routeKey.isNotBlank()) {
            eventTracker.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    AnalyticsEvent2.NavigationMapSelect(
                        screenName = "taken_order_details",
                        mapApp = routeKey
                    ), order
                )
            )

        }
    }

    companion object
}
