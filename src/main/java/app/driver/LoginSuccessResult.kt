/*
 * Bundles the changePwd flag, a city id and the sig string into one value.
 */
package app.driver

data class LoginSuccessResult(
    val changePwd: Boolean,
    val cityId: Int,
    val sig: String
)
