package app.driver

/**
 * 日志任务结果
 *
 * @param [logType] 日志类型
 * @param [taskId] 任务ID
 * @param [success] 是否成功
 * @param [reason] 原因
 */
data class LogResultDto(val logType:String, val taskId:Long, var success: Boolean, var reason: String)
