/*
 * Defines four analytics event descriptors for the unified signing flow as a sealed hierarchy, so
 * callers can match exhaustively; each subclass passes one fixed name to the parent.
 */
package app.driver

sealed class DevUnifiedSignEvent(override val eventName: String) : EventDescriptor {

    class UnifiedSignInitEvent : DevUnifiedSignEvent(eventName = "dev_unified_sign_init") {
        /**
         * Starts empty, so the event name alone identifies the event.
         */
        override val eventData: Map<String, Any> = mutableMapOf()
    }

    class UnifiedSignInitNoSecretIdEvent : DevUnifiedSignEvent(eventName = "dev_unified_sign_init_no_secretid") {
        override val eventData: Map<String, Any> = mutableMapOf()
    }

    class UnifiedSignEmptyEvent : DevUnifiedSignEvent(eventName = "dev_unified_sign_empty") {
        override val eventData: Map<String, Any> = mutableMapOf()
    }

    class UnifiedSignFailNotInitEvent : DevUnifiedSignEvent(eventName = "dev_unified_sign_fail_notinit") {
        override val eventData: Map<String, Any> = mutableMapOf()
    }
}
