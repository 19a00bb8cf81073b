package app.driver

/**
 * A named UserProperty event whose payload is a single string.
 */
abstract class TextEvent(val name: String) : UserProperty {
    abstract val data: String
}
