package app.driver

/**
 * A named UserProperty event that carries a set of string tags.
 */
abstract class TaggedEvent(val name: String) : UserProperty {
    abstract val tags: Set<String>
}
