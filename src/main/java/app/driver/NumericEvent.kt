package app.driver

/**
 * A named UserProperty event that carries a single numeric value.
 */
abstract class NumericEvent(val name: String) : UserProperty {
    abstract val value: Number
}
