/*
 * Declares an event as a name plus a data map whose values may be null.
 */
package app.driver

interface EventDescriptor {
    val eventName: String
    val eventData: Map<String, Any?>
}
