/*
 * Defines a closed set of analytics events for the news and notification tabs. Each subclass
 * passes a fixed event name to the base and builds an eventData map with snake_case keys from its
 * constructor values. The map is built once, when the event is created. Because the class is
 * sealed, a when over NewsEvent must cover all six subclasses.
 */
package app.driver

/**
 * eventName comes from each subclass's constructor call, so every instance of one subclass reports
 * the same name.
 */
sealed class NewsEvent(
    override val eventName: String,
) : EventDescriptor {
    data class NewsTabViewed(val screen: String) : NewsEvent("news_tab_viewed") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen
        )
    }

    data class NewsTabTapped(val screen: String) :
        NewsEvent("news_tab_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen
        )
    }

    data class NotificationTabViewed(val screen: String) :
        NewsEvent("notification_tab_viewed") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen
        )
    }

    data class NotificationTabTapped(val screen: String) : NewsEvent("notification_tab_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen
        )
    }

    /**
     * position and totalNews go into the Map<String, Any> as Int values, so consumers receive
     * numbers next to the string fields.
     */
    data class NewsDetailsTapped(
        val screen: String,
        val newsId: String,
        val position: Int,
        val totalNews: Int,
    ) :
        NewsEvent("news_details_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen,
            "news_id" to newsId,
            "position" to position,
            "total_news" to totalNews,
        )
    }

    /**
     * notificationId is an Int, while newsId above is a String, so the two id keys carry different
     * value types.
     */
    data class NotificationsDetailsTapped(
        val screen: String,
        val notificationId: Int,
        val position: Int,
        val totalNotifications: Int,
    ) :
        NewsEvent("notifications_details_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen,
            "notification_id" to notificationId,
            "position" to position,
            "total_notifications" to totalNotifications,
        )
    }
}
