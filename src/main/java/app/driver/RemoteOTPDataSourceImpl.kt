package app.driver

import javax.inject.Inject

import kotlinx.coroutines.withContext

class RemoteOTPDataSourceImpl @Inject constructor(
    private val api: OtpApi,
    private val dispatcherProvider: CoroutineContextProvider
) : MissionActionApi {

    /**
     * Runs the fetch and the mapping on the io dispatcher, keeping network work off the caller's
     * thread.
     */
    override suspend fun startMission(clientId: String, marketId: Int): OtpConfigDataResponse =
        withContext(dispatcherProvider.ioDispatcher) {
            OtpConfigMapper.toOtpConfig(api.getOtpConfig(clientId, marketId))
        }

    override suspend fun submitMissionProof(clientId: String, authorization: String, otpCodeRepoArgs: OtpRequestParams): OTPGetCodeDataResponse =
        withContext(dispatcherProvider.ioDispatcher) {
            // Adds the Bearer scheme here, so callers must pass the bare token; an already
            // prefixed value would end up as "Bearer Bearer x".
            val authorization = "Bearer $authorization"
            api.startPasswordlessLogin(
                clientId,
                authorization,
                OtpGetCodeArgsMapper.toOtpGetCodeArgs(otpCodeRepoArgs)
            ).run { OtpGetCodeMapper.toOtpGetCode(this) }
        }

    override suspend fun submitMissionResult(clientId: String, authorization: String, otpVerifyCodeRepoArgs: OtpCodeRequest): OTPVerifyCodeDataResponse =
        withContext(dispatcherProvider.ioDispatcher) {
            // Applies the same Bearer prefix rule as the get-code call: pass only the raw token.
            val authorization = "Bearer $authorization"
            api.authenticatePasswordless(
                clientId,
                authorization,
                OtpVerifyCodeArgsMapper.toOtpVerifyCodeArgs(otpVerifyCodeRepoArgs)
            ).run { OtpVerifyCodeMapper.toOtpVerifyCode(this) }
        }
}
