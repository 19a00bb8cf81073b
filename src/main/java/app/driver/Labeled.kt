package app.driver

/**
 * For any type that exposes a display label.
 */
interface Labeled {
    val label: String
}
