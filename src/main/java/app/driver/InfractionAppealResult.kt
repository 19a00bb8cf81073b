/*
 * Holds an appeal outcome; reviewDays may be null, so callers must handle that.
 */
package app.driver

data class InfractionAppealResult(
    val reviewDays: Int?
)
