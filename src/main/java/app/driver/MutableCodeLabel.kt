/*
 * Holds a mutable code and a nullable label, and JvmField exposes both to Java as plain fields
 * without getters or setters.
 */
package app.driver

data class MutableCodeLabel(
    @JvmField var code: Int = 0,
    @JvmField var label: String? = null
)
