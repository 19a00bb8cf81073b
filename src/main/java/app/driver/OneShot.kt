/*
 * Holds a value that takeOnce hands out a single time, while peek can read it any number of times.
 */
package app.driver

/**
 * 包装一个值：takeOnce 只在第一次调用时返回该值，之后返回 null；peek 始终返回该值。
 */
@Deprecated(
    "Conflicts with near SihirbazKt implementation. Use SihirbazKt's extensions instead.",
)
class OneShot<T>(private val value: T) {
    /**
     * This is a public var, so setting it back to false lets takeOnce return the value again.
     */
    var consumed: Boolean = false

    fun takeOnce(): T? {
        // When T is nullable, a stored null cannot be told apart from an already-consumed value,
        // since both return null.
        if (consumed) return null
        consumed = true
        return value
    }

    fun peek(): T = value
}
