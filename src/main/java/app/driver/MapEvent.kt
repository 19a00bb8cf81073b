package app.driver

/**
 * A UserProperty event whose payload is a map of values.
 */
abstract class MapEvent : UserProperty {
    abstract val data: Map<String, Any>
}
