/*
 * Holds a mutable code and a nullable message, and JvmField exposes both to Java as plain fields.
 */
package app.driver

data class MutableCodeMessage(
    @JvmField var code: Int = 0,
    @JvmField var message: String? = null
)
