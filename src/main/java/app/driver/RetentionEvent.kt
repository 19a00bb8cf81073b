/*
 * Tracking events for a sticker retention program; each subclass passes its event name to the
 * sealed parent. Only the info-icon event carries a payload, a screen_name. The push, external-app
 * and entry events send empty maps.
 */
package app.driver

/**
 * Retention Events
 */
sealed class RetentionEvent(override val eventName: String) : EventDescriptor {

    /**
     * Info icon tapped.
     */
    data class RetentionInfoIconTapped(
        val screenName: String = "sticker_program"
    ) : RetentionEvent(EVENT_RETENTION_INFO_ICON) {
        /**
         * With the default argument, a no-argument construction reports screen_name as
         * sticker_program.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )

        override fun toString(): String = "OO0o(OOO0=$screenName)"
    }

    /**
     * The event name is a constructor parameter that defaults to the public constant, so any other
     * string passed in becomes the event name.
     */
    data class StickerRetentionPushEvent(
        val name: String = EVENT_NAME_STICKER_RETENTION_PUSH
    ) : RetentionEvent(name) {
        override val eventData: Map<String, Any> = mutableMapOf()

        override fun toString(): String = "OO00(OOOO=$name)"
    }

    data class ExternalAppStickerRetentionEvent(
        val name: String = EVENT_NAME_STICKER_RETENTION_EXTERNAL_APP
    ) : RetentionEvent(name) {
        override val eventData: Map<String, Any> = mutableMapOf()

        override fun toString(): String = "OOO0(OOOO=$name)"
    }

    /**
     * The sticker page opened from an in-app link (HtmlUriUtils); no payload is sent.
     */
    class StickerEntry : RetentionEvent(EVENT_NAME_STICKER_ENTRY) {
        /**
         * StickerEntry is a plain class rather than a data class, so two instances compare equal
         * only when they are the same object.
         */
        override val eventData: Map<String, Any> = emptyMap()
    }

    companion object {
        private const val EVENT_RETENTION_INFO_ICON = "retention_info_icon"
        private const val EVENT_NAME_STICKER_ENTRY = "sticker_entry"

        /**
         * These two names are public, unlike the others, so code outside this class can use them.
         */
        const val EVENT_NAME_STICKER_RETENTION_PUSH: String = "sticker_retention_push"
        const val EVENT_NAME_STICKER_RETENTION_EXTERNAL_APP: String = "sticker_retention_external_app"
    }
}
