/*
 * Holds the reply to an OTP code request: request id, type and expiry string.
 */
package app.driver

data class OTPGetCodeResult(val reqId: String, val type: String, val expiredAt: String)
