/*
 * Pairs an event name with a data map whose values may be null; equality compares both.
 */
package app.driver

data class EventSource(
    val eventName: String,
    val data: Map<String, Any?>
)
