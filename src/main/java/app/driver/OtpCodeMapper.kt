/*
 * Converts the response to OTPGetCodeResult, turning each null field into an empty string.
 */
package app.driver

fun OTPGetCodeDataResponse.toDomain(): OTPGetCodeResult = OTPGetCodeResult(
    reqId = reqId ?: "",
    type = type ?: "",
    expiredAt = expiredAt ?: ""
)
