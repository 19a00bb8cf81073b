package app.driver

import com.garterio.global.driver.domain.launch.OtpClientIdBean

/**
 * Repository for OTP operations.
 */
interface OtpRepository {
    /**
     * Requests an OTP for the given phone number and market.
     */
    suspend fun requestOtp(phoneNumber: String, marketId: String): Result<OtpJwtResult>

    /**
     * Sends an OTP code for the given phone number and market.
     */
    suspend fun sendOtp(phoneNumber: String, marketId: String): Result<OtpJwtResult>

    /**
     * Verifies an OTP code.
     *
     * @param phoneNumber The phone number associated with the verification.
     * @param marketId The market ID for the verification.
     * @param request The OTP verification request.
     * @return [OtpVerifyCodeResult] on success.
     */
    suspend fun verifyOtpCode(
        phoneNumber: String,
        marketId: String,
        request: OtpVerifyCodeRequestArgs
    ): Result<OtpVerifyCodeResult>

    /**
     * Unlike the other calls this returns no Result, so a caller gets no success or failure value
     * back from it.
     */
    suspend fun uploadClientIds(clientIds: List<OtpClientIdBean>)

    /**
     * Submits an OTP get-code request.
     *
     * @param phoneNumber The phone number associated with the request.
     * @param marketId The market ID for the request.
     * @param request The OTP get-code request.
     * @return [OTPGetCodeResult] on success.
     */
    suspend fun submitOtpVerification(
        phoneNumber: String,
        marketId: String,
        request: OTPGetCodeRequestArgs
    ): Result<OTPGetCodeResult>

    /**
     * Fetches OTP configurations for the specified market and OTP type.
     *
     * @param marketId The market ID for which to retrieve OTP configurations.
     * @param type The OTP type identifier.
     * @return [ApiResult] containing the [OtpConfigBundle] on success,
     *   or an error on failure.
     */
    suspend fun fetchOtpConfigs(marketId: String, type: Int): ApiResult<OtpConfigBundle>

    /**
     * Fetches the OTP token for the given key.
     *
     * @return [Result] containing the token string on success.
     */
    suspend fun fetchOtpToken(key: String): Result<String>

    /**
     * Clears the locally cached OTP configurations.
     */
    suspend fun clearOtpCache()
}
