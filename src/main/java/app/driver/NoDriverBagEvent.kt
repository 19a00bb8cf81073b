/*
 * Models two dialog events, a view and a click. Each names itself to the sealed parent and builds
 * its payload once.
 */
package app.driver

sealed class NoDriverBagEvent(
    override val eventName: String
) : EventDescriptor {

    /**
     * Holds no members; it lets extension functions be declared on NoDriverBagEvent.Companion.
     */
    companion object

    data class NoDriverBagDialogViewed constructor(
        private val screenName: String,
    ) : NoDriverBagEvent("driverkit_check_dialog_viewed") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    data class NoDriverBagDialogClick constructor(
        private val screenName: String,
        private val action: String,
    ) : NoDriverBagEvent("driverkit_check_dialog_clicked") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "click_response" to action
        )
    }
}
