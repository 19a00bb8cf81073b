/*
 * Holds the single change-phone token string returned as response data.
 */
package app.driver

data class ChangePhoneNoDataResponse(
    val changePhoneToken: String
)
