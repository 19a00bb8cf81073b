/*
 * A raw order phone number record. isProxy stays an Int code until PhoneNumberMapper turns it into
 * a Boolean.
 */
package app.driver

data class OrderPhoneNumberData(
    val phoneNumber: String,
    val isProxy: Int,
    val expiredAt: String
) {
    override fun toString(): String =
        "OrderPhoneNumberDataResponse(phoneNumber=$phoneNumber, isProxy=$isProxy, expiredAt=$expiredAt)"
}
