package app.driver

/**
 * The contact section of the taken-order screen, as [OrderContactPresenter] builds and updates it:
 * whether contact is enabled, how the last contact-number request ended, which action shows, and
 * the contact line's text.
 */
data class ContactState(
    val enabled: Boolean,
    val status: RequestStatus,
    val action: ActionState,
    val phoneNumber: String,
)
