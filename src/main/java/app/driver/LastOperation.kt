/*
 * Record of one operation, in which only readAt may be null.
 */
package app.driver

data class LastOperation(
    val operationUUID: String,
    val type: String,
    val readAt: String?,
    val operatedAt: String,
)
