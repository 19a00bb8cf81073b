package app.driver

/**
 * Absent fields become empty strings, so callers cannot tell a missing reqId from an empty one.
 */
fun OTPGetCodeDataResponse.toDomain(): OtpGetCodeResult = OtpGetCodeResult(
    reqId = reqId ?: "",
    type = type ?: "",
    expiredAt = expiredAt ?: ""
)
