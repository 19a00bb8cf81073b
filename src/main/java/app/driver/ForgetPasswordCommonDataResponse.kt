/*
 * Plain result holder with a success flag, an integer rect, and a message.
 */
package app.driver

data class ForgetPasswordCommonDataResponse(
    val isSuccess: Boolean,
    val rect: Int,
    val msg: String
)
