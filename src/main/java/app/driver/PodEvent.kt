/*
 * Defines the analytics events for the Pod option and status flows as a closed set of
 * EventDescriptor types. Each subclass fixes its event name by passing a constant to the PodEvent
 * constructor, which exposes it as eventName. Every subclass builds eventData from the same two
 * values, the order id under "order_id" and the screen under "screen_name", so a logger can read
 * either property without knowing the concrete type.
 */
package app.driver

/**
 * Being sealed, every subtype is declared in this file, so a when over PodEvent can be exhaustive
 * without an else branch.
 */
sealed class PodEvent(override val eventName: String) : EventDescriptor {

    companion object

    /**
     * eventData is built once at construction and declared in the body, so data class equality
     * only compares orderUuid and screen, and copy rebuilds the map from the new values.
     */
    data class PodOptionTriggered(val orderUuid: String, val screen: String) : PodEvent("pod_option_view") {
        override val eventData: Map<String, Any?> = mapOf("order_id" to orderUuid, "screen_name" to screen)
    }

    data class PodOptionPhotoTapped(val orderUuid: String, val screen: String) : PodEvent("pod_option_photo_tapped") {
        override val eventData: Map<String, Any?> = mapOf("order_id" to orderUuid, "screen_name" to screen)
    }

    data class PodOptionSignatureTapped(val orderUuid: String, val screen: String) : PodEvent("pod_option_signature_tapped") {
        override val eventData: Map<String, Any?> = mapOf("order_id" to orderUuid, "screen_name" to screen)
    }

    data class PodOptionCancelTapped(val orderUuid: String, val screen: String) : PodEvent("pod_option_cancel_tapped") {
        override val eventData: Map<String, Any?> = mapOf("order_id" to orderUuid, "screen_name" to screen)
    }

    data class PodStatusTriggered(val orderUuid: String, val screen: String) : PodEvent("pod_status_view") {
        override val eventData: Map<String, Any?> = mapOf("order_id" to orderUuid, "screen_name" to screen)
    }

    data class PodStatusYesTapped(val orderUuid: String, val screen: String) : PodEvent("pod_status_yes_tapped") {
        override val eventData: Map<String, Any?> = mapOf("order_id" to orderUuid, "screen_name" to screen)
    }

    data class PodStatusFailTapped(val orderUuid: String, val screen: String) : PodEvent("pod_status_fail_tapped") {
        override val eventData: Map<String, Any?> = mapOf("order_id" to orderUuid, "screen_name" to screen)
    }

    /**
     * From here on screen defaults to "pod_status", so PodStatusDismissed("abc") reports
     * screen_name "pod_status"; the earlier classes need the screen passed explicitly.
     */
    data class PodStatusDismissed(val orderUuid: String, val screen: String = "pod_status") : PodEvent("pod_status_dismissed") {
        override val eventData: Map<String, Any?> = mapOf("order_id" to orderUuid, "screen_name" to screen)
    }

    data class PodFailedConfirmationViewed(val orderUuid: String, val screen: String = "pod_status") : PodEvent("pod_failed_confirmation_viewed") {
        override val eventData: Map<String, Any?> = mapOf("order_id" to orderUuid, "screen_name" to screen)
    }

    data class PodFailedConfirmationConfirmed(val orderUuid: String, val screen: String = "pod_status") : PodEvent("pod_failed_confirmation_confirmed") {
        override val eventData: Map<String, Any?> = mapOf("order_id" to orderUuid, "screen_name" to screen)
    }

    /**
     * The three failed-confirmation events share this default screen and map shape, differing only
     * in the event name sent.
     */
    data class PodFailedConfirmationCancelled(val orderUuid: String, val screen: String = "pod_status") : PodEvent("pod_failed_confirmation_cancelled") {
        override val eventData: Map<String, Any?> = mapOf("order_id" to orderUuid, "screen_name" to screen)
    }
}
