/*
 * Static helpers that turn an exception into a non-null message or its stack trace text.
 */
package app.driver

object ExceptionUtils {
    /**
     * 获取异常消息，如果消息为 null 则返回空字符串。
     */
    @JvmStatic
    fun getMessageOrEmpty(e: Exception): String {
        return e.message ?: ""
    }

    @JvmStatic
    fun getStackTraceString(e: Exception): String {
        return e.stackTraceToString()
    }
}
