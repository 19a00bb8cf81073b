package app.driver

/**
 * Target analytics ([EventDescriptor] implementations). None of these events carry event data.
 */
sealed class TargetEvent(override val eventName: String) : EventDescriptor {

    /**
     * Target tapped.
     *
     * @property eventName Event name key for the logger.
     */
    data class TargetTapped(
        override val eventName: String = "target_tapped",
    ) : TargetEvent(eventName) {
        /**
         * The map starts empty and nothing ever fills it, so the logger always receives no
         * properties; it is exposed only as a read-only Map.
         */
        override val eventData: Map<String, Any?> = mutableMapOf()
    }

    /**
     * Prompt updated.
     *
     * @property eventName Event name key for the logger.
     */
    data class PromptUpdated(
        override val eventName: String = "prompt_updated",
    ) : TargetEvent(eventName) {
        override val eventData: Map<String, Any?> = mutableMapOf()
    }

    /**
     * Target interaction failed.
     *
     * @property eventName Event name key for the logger.
     */
    data class TargetFailed(
        override val eventName: String = "target_failed",
    ) : TargetEvent(eventName) {
        override val eventData: Map<String, Any?> = mutableMapOf()
    }

    /**
     * Order target updated.
     *
     * @property eventName Event name key for the logger.
     */
    data class OrderTargetUpdated(
        override val eventName: String = "order_target_updated",
    ) : TargetEvent(eventName) {
        override val eventData: Map<String, Any?> = mutableMapOf()
    }

    /**
     * Income target updated.
     *
     * @property eventName Event name key for the logger.
     */
    data class IncomeTargetUpdated(
        override val eventName: String = "income_target_updated",
    ) : TargetEvent(eventName) {
        override val eventData: Map<String, Any?> = mutableMapOf()
    }
}
