package app.driver

import javax.inject.Inject

internal class RemoteLoginDataSourceImpl @Inject constructor(
    private val authApi: DriverBackendApi,
    private val serializer: JsonHelper,
): TaskSubmitApi {

    /**
     * Returns null when the login response has no data payload.
     */
    override suspend fun submitTask(
        phoneCode: String?,
        phoneNumber: String?,
        verificationCode: String?,
        deviceId: String?,
        deviceType: String?,
        driverDeviceId: String?
    ): LoginSuccessResultResponse? {

        val requestData = mutableMapOf<String, String?>()

        // String concatenation: a null code or number becomes the text "null" inside phone_no.
        requestData["phone_no"] = phoneCode + phoneNumber
        requestData["device_id"] = deviceId
        requestData["device_type"] = deviceType
        // driver_device_id takes deviceId; driverDeviceId is passed separately as sign below.
        requestData["driver_device_id"] = deviceId

        val result = authApi.login(
            data = serializer.toJson(requestData),
            sign = driverDeviceId,
            sigm = verificationCode
        )

        return LoginResultMapper.toLoginResult(result)
    }

}
