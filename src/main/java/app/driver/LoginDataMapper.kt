package app.driver

import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.local.login.LocalLoginDataResponse

/**
 * Fields are copied one to one in LoginParams' field order, the same crossing LoginRepositoryImpl
 * uses: token is kept as phone, cityId as type, wheelType as deviceToken.
 */
fun toLoginDataModel(response: LocalLoginDataResponse): LoginParams {
    return LoginParams(
        phone = response.token,
        countryCode = response.phoneNumber,
        type = response.cityId,
        password = response.cityCode,
        rememberMe = response.plusEnabled,
        deliveryMode = response.previousDeliveryMode,
        deviceToken = response.wheelType
    )
}

/**
 * The inverse of toLoginDataModel; deliveryMode may be null and is stored as previousDeliveryMode.
 */
fun toLoginDataResponse(params: LoginParams): LocalLoginDataResponse {
    val deliveryMode: DeliveryMode? = params.deliveryMode
    return LocalLoginDataResponse(
        token = params.phone,
        phoneNumber = params.countryCode,
        cityId = params.type,
        cityCode = params.password,
        plusEnabled = params.rememberMe,
        previousDeliveryMode = deliveryMode,
        wheelType = params.deviceToken
    )
}
