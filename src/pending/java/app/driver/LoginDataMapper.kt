package app.driver

import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.local.login.LocalLoginDataResponse

/**
 * Fields are copied one to one; phoneNumber maps to phone, previousDeliveryMode to deliveryMode
 * and wheelType to vehicleType.
 */
fun toLoginDataModel(response: LocalLoginDataResponse): LoginParams {
    return LoginParams(
        token = response.token,
        phone = response.phoneNumber,
        cityId = response.cityId,
        cityCode = response.cityCode,
        plusEnabled = response.plusEnabled,
        deliveryMode = response.previousDeliveryMode,
        vehicleType = response.wheelType
    )
}

/**
 * The inverse of toLoginDataModel; deliveryMode may be null and is stored as previousDeliveryMode.
 */
fun toLoginDataResponse(params: LoginParams): LocalLoginDataResponse {
    val deliveryMode: DeliveryMode? = params.deliveryMode
    return LocalLoginDataResponse(
        token = params.token,
        phoneNumber = params.phone,
        cityId = params.cityId,
        cityCode = params.cityCode,
        plusEnabled = params.plusEnabled,
        previousDeliveryMode = deliveryMode,
        wheelType = params.vehicleType
    )
}
