package app.driver

/**
 * A named Marker2 event whose payload is a single string.
 */
abstract class TextEvent(val name: String) : Marker2 {
    abstract val data: String
}
