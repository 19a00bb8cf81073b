/*
 * Pairs a URL string with a task id.
 */
package app.driver

data class OssDto(val url: String, val taskId: Long)
