/*
 * Holds a phone number, whether it is a proxy, and a private expiredAt string. That string is
 * printed by toString and counted in equality and hashing, though callers cannot read it.
 */
package app.driver

class OrderPhoneNumberResult(
    val phoneNumber: String,
    val isProxy: Boolean,
    private val expiredAt: String
) {
    override fun toString(): String {
        return "OrderPhoneNumberResult(phoneNumber=$phoneNumber, isProxy=$isProxy, expiredAt=$expiredAt)"
    }

    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        // isProxy adds 1 for true and 0 for false, and the result is then multiplied by 31 before
        // expiredAt is added.
        result = 31 * result + (if (isProxy) 1 else 0)
        result = 31 * result + expiredAt.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPhoneNumberResult) return false

        if (phoneNumber != other.phoneNumber) return false
        if (isProxy != other.isProxy) return false
        if (expiredAt != other.expiredAt) return false

        return true
    }
}
