/*
 * Loads OTP configuration for a phone number: on resend it first clears the OTP cache, then
 * fetches a token and uses it to fetch configs. A failed, null or blank token, or configs without
 * data, give ApiSuccess(Empty) instead of an error, while any thrown exception becomes
 * ApiResult.Error.
 */
package app.driver

import javax.inject.Inject

class OtpCodeRequester @Inject constructor(
    private val api: OtpRepository,
    private val config: DriverTripInfo
) : OtpGetConfigUseCase {

    class PhoneRequest(
        val phoneNumber: String,
        val resend: Boolean
    )

    sealed class Outcome {
        data class Success(val configResult: OtpConfigBundle) : Outcome()
        object Empty : Outcome()
    }

    suspend fun requestCode(request: PhoneRequest): ApiResult<Outcome> {
        return try {
            if (request.resend) {
                api.clearOtpCache()
            }

            // A failed token request is treated the same as an empty token
            val jwt = api.fetchOtpToken(request.phoneNumber).getOrNull()
            if (jwt.isNullOrBlank()) {
                return ApiResult.ApiSuccess(Outcome.Empty)
            }

            // A non-integer remark makes toInt() throw, and the catch returns that as
            // ApiResult.Error.
            val configResult = api.fetchOtpConfigs(jwt, config.remark.toInt())
            val outcome = configResult.dataOrNull?.let { Outcome.Success(it) } ?: Outcome.Empty
            ApiResult.ApiSuccess(outcome)
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }
}
