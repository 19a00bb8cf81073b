/*
 * An immutable pair of an integer code and a message, with defaults so it can be built without
 * arguments.
 */
package app.driver

data class CodeMessage(
    val code: Int = 0,
    val message: String = ""
)
