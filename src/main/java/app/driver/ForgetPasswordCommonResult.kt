package app.driver

/**
 * 通用操作结果
 */
data class ForgetPasswordCommonResult(
    val isSuccess : Boolean,
    val rect : Int,
    val msg: String
)
