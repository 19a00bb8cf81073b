/*
 * Holds the fields savePhoneNumber converts into one stored phone-number entry.
 */
package app.driver

data class LocalOrderPhoneNumberStoreArgs(
    val tripId: String,
    val phoneNumber: String,
    val countryCode: String,
    val phoneType: Int,
    val status: String,
    val expiryTime: String,
    val version: Int

)
