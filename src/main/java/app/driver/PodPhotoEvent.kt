/*
 * Defines the analytics events for the proof-of-delivery photo screen, each carrying a fixed event
 * name and the screen it came from. The sealed base passes each subclass's name up as the
 * EventDescriptor eventName, and every subclass reports one "screen_name" entry as its eventData.
 */
package app.driver

/**
 * Because the class is sealed, a when expression over PodPhotoEvent can cover every subclass
 * declared here without an else branch.
 */
sealed class PodPhotoEvent(override val eventName: String) : EventDescriptor {

    /**
     * This event's name does not follow the class name: PodPhotoTriggered("home") reports
     * eventName "pod_photo_view" and eventData {"screen_name"="home"}.
     */
    data class PodPhotoTriggered(val screen: String) : PodPhotoEvent("pod_photo_view") {
        /**
         * The map is built once, at construction, from screen, which is a val, so the two cannot
         * drift apart.
         */
        override val eventData = mapOf("screen_name" to screen)
        override fun toString() = "PodPhotoTriggered(screen=$screen)"
    }

    /**
     * The stay and leave-confirm events share the "pod_photo_leave_page_" prefix, so both answers
     * to the leave-page prompt sit under one name family.
     */
    data class PodPhotoStayTapped(val screen: String) : PodPhotoEvent("pod_photo_leave_page_stay_tapped") {
        override val eventData = mapOf("screen_name" to screen)
        override fun toString() = "PodPhotoStayTapped(screen=$screen)"
    }

    data class PodPhotoBackTapped(val screen: String) : PodPhotoEvent("pod_photo_back_button_tapped") {
        override val eventData = mapOf("screen_name" to screen)
        override fun toString() = "PodPhotoBackTapped(screen=$screen)"
    }

    data class PodPhotoLeaveConfirmTapped(val screen: String) : PodPhotoEvent(
        "pod_photo_leave_page_confirm_tapped"
    ) {
        override val eventData = mapOf("screen_name" to screen)
        override fun toString() = "PodPhotoLeaveConfirmTapped(screen=$screen)"
    }

    data class PodPhotoDeleteTapped(val screen: String) : PodPhotoEvent(
        "pod_photo_delete_tapped"
    ) {
        override val eventData = mapOf("screen_name" to screen)
        override fun toString() = "PodPhotoDeleteTapped(screen=$screen)"
    }

    /**
     * Equality comes from the data class and compares only screen, since each subclass's eventName
     * is fixed.
     */
    data class PodPhotoDeleteConfirmTapped(val screen: String) : PodPhotoEvent(
        "pod_photo_delete_confirm_tapped"
    ) {
        override val eventData = mapOf("screen_name" to screen)
        override fun toString() = "PodPhotoDeleteConfirmTapped(screen=$screen)"
    }

    data class PodPhotoDeleteCancelTapped(val screen: String) : PodPhotoEvent(
        "pod_photo_delete_cancel_tapped"
    ) {
        override val eventData = mapOf("screen_name" to screen)
        override fun toString() = "PodPhotoDeleteCancelTapped(screen=$screen)"
    }

    /**
     * This event's name says "expand", which the class name does not.
     */
    data class PodPhotoRecipientTapped(val screen: String) : PodPhotoEvent(
        "pod_photo_recipient_expand_tapped"
    ) {
        override val eventData = mapOf("screen_name" to screen)
        override fun toString() = "PodPhotoRecipientTapped(screen=$screen)"
    }

    data class PodPhotoRemarkTapped(val screen: String) : PodPhotoEvent(
        "pod_photo_remark_tapped"
    ) {
        override val eventData = mapOf("screen_name" to screen)
        override fun toString() = "PodPhotoRemarkTapped(screen=$screen)"
    }

    data class PodPhotoMoreTapped(val screen: String) : PodPhotoEvent(
        "pod_photo_more_tapped"
    ) {
        override val eventData = mapOf("screen_name" to screen)
        override fun toString() = "PodPhotoMoreTapped(screen=$screen)"
    }

    data class PodPhotoSubmitTapped(val screen: String) : PodPhotoEvent(
        "pod_photo_submit_tapped"
    ) {
        override val eventData = mapOf("screen_name" to screen)
        override fun toString() = "PodPhotoSubmitTapped(screen=$screen)"
    }
}
