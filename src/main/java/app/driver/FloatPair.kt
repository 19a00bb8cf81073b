/*
 * Holds two mutable, nullable floats; only second is exposed to Java as a plain field.
 */
package app.driver

internal data class FloatPair(
    var first: Float? = null,
    @JvmField var second: Float? = null,
)
