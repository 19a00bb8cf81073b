package app.driver

/**
 * A named Marker2 event. Subclasses decide whether it is persistent.
 */
abstract class NamedEvent(val name: String) : Marker2 {
    abstract val isPersistent: Boolean
}
