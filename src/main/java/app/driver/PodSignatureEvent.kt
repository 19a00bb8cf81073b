/*
 * Models each signature-screen tracking event as its own subclass, so a caller builds one with a
 * screen name and hands it on wherever a TrackingEvent is expected. The constructor argument fixes
 * the event name for each subclass, and every subclass reports a single screen_name property taken
 * unchanged from its screen field.
 */
package app.driver

sealed class PodSignatureEvent(override val eventName: String) : TrackingEvent {
    /** Holds the signature screen's short event names (RecordCallForms.kt). */
    companion object {}

    /**
     * Each subclass fills this with a map built once at construction, so it reflects the screen
     * passed in then; copy with a new screen runs the constructor again and rebuilds it.
     */
    abstract override val eventData: Map<String, Any>

    /**
     * Unlike FailedReasonBackTapped, screen has no default here, so every instance needs an
     * explicit screen name.
     */
    data class PodSignatureTriggered(val screen: String) : PodSignatureEvent("pod_signature_view") {
        override val eventData = mapOf("screen_name" to screen)
    }
    data class PodSignatureBackTapped(val screen: String) : PodSignatureEvent("pod_signature_back_button_tapped") {
        override val eventData = mapOf("screen_name" to screen)
    }
    data class PodSignatureConfirmTapped(val screen: String) : PodSignatureEvent("pod_signature_confirm_tapped") {
        override val eventData = mapOf("screen_name" to screen)
    }
    data class PodSignatureRemarkTapped(val screen: String) : PodSignatureEvent("pod_signature_remark_tapped") {
        override val eventData = mapOf("screen_name" to screen)
    }
    data class PodSignatureTapped(val screen: String) : PodSignatureEvent("pod_signature_sign_tapped") {
        override val eventData = mapOf("screen_name" to screen)
    }
    data class PodSignatureDeleteTapped(val screen: String) : PodSignatureEvent("pod_signature_delete_tapped") {
        override val eventData = mapOf("screen_name" to screen)
    }
    data class PodSignatureMoreTapped(val screen: String) : PodSignatureEvent("pod_signature_more_tapped") {
        override val eventData = mapOf("screen_name" to screen)
    }
    data class PodSignatureExpandTapped(val screen: String) : PodSignatureEvent("pod_signature_recipient_expand_tapped") {
        override val eventData = mapOf("screen_name" to screen)
    }
    /**
     * This and the next two classes share the pod_signature_leave_page_ name prefix, which groups
     * them apart from the other signature events.
     */
    data class PodSignatureLeavePageTriggered(val screen: String) : PodSignatureEvent("pod_signature_leave_page_view") {
        override val eventData = mapOf("screen_name" to screen)
    }
    data class PodSignatureLeavePageStayTapped(val screen: String) : PodSignatureEvent("pod_signature_leave_page_stay_tapped") {
        override val eventData = mapOf("screen_name" to screen)
    }
    data class PodSignatureLeavePageConfirmTapped(val screen: String) : PodSignatureEvent("pod_signature_leave_page_confirm_tapped") {
        override val eventData = mapOf("screen_name" to screen)
    }
}
