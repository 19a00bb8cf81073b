/*
 * Login request fields; every one is nullable, so callers may leave any unset.
 */
package app.driver

import com.garterio.global.driver.common.enums.DeliveryMode

data class LoginParams(
    val phone: String?,
    val countryCode: String?,
    val type: Int?,
    val password: String?,
    val rememberMe: Boolean?,
    val deliveryMode: DeliveryMode?,
    val deviceToken: String?,
)
