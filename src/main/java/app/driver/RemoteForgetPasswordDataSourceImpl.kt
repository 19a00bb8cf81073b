package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class RemoteForgetPasswordDataSourceImpl @Inject constructor(
    private val api: DriverBackendApi,
    private val dispatcherProvider: Triple3Holder,
    private val requestSigner: JsonHelper
) : OrderRemoteApi {

    /**
     * Runs on the IO context from dispatcherProvider; the phone number is sent as a single-key map
     * serialized by requestSigner, and any exception from the call propagates to the caller.
     */
    override suspend fun deleteOrder(phoneNo: String): AuthStatusResponse = withContext(dispatcherProvider.getIoContext()) {
            api.checkPhoneVerified(
                requestSigner.toJson(
                    mapOf("phone_no" to phoneNo)
                )
            ).toAuthResult()
        }

    override suspend fun getOrder(password: String): AuthStatusResponse = withContext(dispatcherProvider.getIoContext()) {
        api.changePassword(pwd = password).toAuthResult()
    }

    override suspend fun cancelOrder(
        phoneNo: String,
        smsCode: String,
        newPassword: String
    ): AuthStatusResponse = withContext(dispatcherProvider.getIoContext()) {
        // The new password goes both inside the serialized body and as a separate argument;
        // changing one without the other sends mismatched values.
        api.resetPassword(
            args = requestSigner.toJson(
                mapOf(
                    "phone_no" to phoneNo,
                    "sms_code" to smsCode,
                    "new_pwd" to newPassword
                )
            ),
            pwd = newPassword
        ).toAuthResult()
    }

    override suspend fun updateOrder(
        authorization: String,
        clientId: String,
        phoneNo: String,
        newPassword: String
    ): AuthStatusResponse = withContext(dispatcherProvider.getIoContext()) {
        // Unlike the other calls, this body is built with kotlinx Json.encodeToString rather than
        // requestSigner, and the token is prefixed with "Bearer " here, so callers pass the raw
        // token.
        api.resetPasswordV2(
            token = "Bearer $authorization",
            args = Json.encodeToString(
                mapOf(
                    "client_id" to clientId,
                    "phone_no" to phoneNo,
                    "new_pwd" to newPassword
                )
            )
        ).toAuthResult()
    }

    override suspend fun rateOrder(
        phoneNo: String,
        hCaptchaVerifyToken: String
    ): AuthStatusResponse = withContext(dispatcherProvider.getIoContext()) {
        // Only the phone number is serialized; the hCaptcha token travels as its own argument,
        // outside the signed body.
        api.sendCallCode(
            args = requestSigner.toJson(
                mapOf(
                    "phone_no" to phoneNo
                )
            ),
            token = hCaptchaVerifyToken
        ).toAuthResult()
    }

    override suspend fun confirmOrder(
        phoneNo: String,
        smsCode: String
    ): AuthStatusResponse = withContext(dispatcherProvider.getIoContext()) {
        api.verifyDriver(
            requestSigner.toJson(
                mapOf(
                    "phone_no" to phoneNo,
                    "sms_code" to smsCode
                )
            )
        ).toAuthResult()
    }

    /**
     * Copies only isSuccess, ret and msg; the response carries no data, so every method here
     * reports status alone.
     */
    private fun DapiResponse.EmptyData.toAuthResult(): AuthStatusResponse = AuthStatusResponse(
        isSuccess = isSuccess,
        ret = ret,
        msg = msg
    )
}
