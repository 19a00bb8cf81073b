/*
 * Converts a raw login success response into the login result model, copying its fields one to
 * one; when the response has no data payload, the result is null instead of a default object.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.login.LoginSuccessResultRawResponse

object LoginResultMapper {

    fun toLoginResult(response: LoginSuccessResultRawResponse): LoginSuccessResultResponse? {
        return response.data?.let { data ->
            LoginSuccessResultResponse(
                isPlus = data.isPlus,
                currentDeliveryMode = data.currentDeliveryMode,
                changePwd = data.changePwd,
                cityId = data.cityId,
                cityCode = data.cityCode,
                sig = data.sig,
                token = data.token,
                wheelType = data.wheelType,
            )
        }
    }

}
