package app.driver

/**
 * Both kinds expose a dialable number; the masked kind marks the call as proxied in analytics.
 */
sealed class PhoneNumber {
    abstract val phoneNumber: String
    data class RealPhoneNumber(override val phoneNumber: String) : PhoneNumber()
    data class MaskedPhoneNumber(override val phoneNumber: String) : PhoneNumber()
    /** The lookup gave no number (ContactService): there is nothing to dial. */
    object Unavailable : PhoneNumber() {
        override val phoneNumber: String get() = ""
    }
}
