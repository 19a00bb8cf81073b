package app.driver

/**
 * Whether a part of a screen shows: Visible carries the value it shows, Hidden shows nothing.
 */
sealed class Visibility<out T> {
    data class Visible<out T>(val value: T) : Visibility<T>()

    object Hidden : Visibility<Nothing>()
}
