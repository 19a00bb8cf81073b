package app.driver

/**
 * A Marker2 event whose payload is a map of values.
 */
abstract class MapEvent : Marker2 {
    abstract val data: Map<String, Any>
}
