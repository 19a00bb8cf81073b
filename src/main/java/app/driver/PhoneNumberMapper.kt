/*
 * Turns OrderPhoneNumberData into a result, where only an isProxy of 1 becomes true.
 */
package app.driver

fun OrderPhoneNumberData.toOrderPhoneNumberData() =
    OrderPhoneNumberResult(
        phoneNumber = phoneNumber,
        isProxy = isProxy == 1,
        expiredAt = expiredAt
    )
