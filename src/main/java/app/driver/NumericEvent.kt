package app.driver

/**
 * A named Marker2 event that carries a single numeric value.
 */
abstract class NumericEvent(val name: String) : Marker2 {
    abstract val value: Number
}
