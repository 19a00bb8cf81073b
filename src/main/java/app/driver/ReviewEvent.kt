/*
 * Models review screen events. All four subclasses carry only screen_name, so they differ solely
 * by the event name each hands to the sealed parent.
 */
package app.driver

sealed class ReviewEvent(
    override val eventName: String
) : EventDescriptor {
    data class AdditionalAttributesTapped constructor(
        private val screenName: String,
    ) : ReviewEvent("additional_attributes_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    /**
     * No comment text is passed in, so the payload holds only the screen name.
     */
    data class AdditionalCommentsFilled constructor(
        private val screenName: String,
    ) : ReviewEvent("additional_comments_filled") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    data class CustomerReviewSubmitted constructor(
        private val screenName: String,
    ) : ReviewEvent("customer_review_submitted") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    /**
     * No star count is passed, so the chosen rating is not part of this event's payload.
     */
    data class StarsTapped constructor(
        private val screenName: String,
    ) : ReviewEvent("stars_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }
}
