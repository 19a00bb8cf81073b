/*
 * Fields returned by a successful login; each may be null when absent.
 */
package app.driver

data class LoginSuccessResultResponse(
    val isPlus: Int?,
    val currentDeliveryMode: String?,
    val changePwd: Int?,
    val cityId: Int?,
    val cityCode: String?,
    val sig: String?,
    val token: String?,
    val wheelType: String?,
)
