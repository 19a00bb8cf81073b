/*
 * Models a login reply decoded with kotlinx.serialization, where ret and msg fulfil DapiResponse
 * and an optional nested data object holds the returned fields.
 */
package com.garterio.global.driver.remote.dapi.login

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the payload decode to 0, an empty string or
 * null instead of failing.
 */
@Serializable
data class LoginSuccessResultRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: LoginSuccessResultData? = null
) : DapiResponse {
    /**
     * SerialName maps the snake_case JSON keys, and wheel_type_desc lands in wheelType.
     */
    @Serializable
    data class LoginSuccessResultData(
        @SerialName("is_plus") val isPlus: Int? = null,
        @SerialName("current_delivery_mode") val currentDeliveryMode: String? = null,
        @SerialName("change_pwd") val changePwd: Int? = null,
        @SerialName("city_id") val cityId: Int? = null,
        @SerialName("city_code") val cityCode: String? = null,
        val sig: String? = null,
        val token: String? = null,
        @SerialName("wheel_type_desc") val wheelType: String? = null
    )
}
