/*
 * One requested log: its task id, its timestamp and its type string.
 */
package app.driver

data class LogInfoDto(
    val taskId: Long,
    val logTime: Long,
    val logType: String,
)
