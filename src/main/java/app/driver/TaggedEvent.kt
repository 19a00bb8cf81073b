package app.driver

/**
 * A named Marker2 event that carries a set of string tags.
 */
abstract class TaggedEvent(val name: String) : Marker2 {
    abstract val tags: Set<String>
}
