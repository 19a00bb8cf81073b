package app.driver

/**
 * A named UserProperty event. Subclasses decide whether it is persistent.
 */
abstract class NamedEvent(val name: String) : UserProperty {
    abstract val isPersistent: Boolean
}
