/*
 * Immutable bundle of strings and an enabled flag describing one proof-of-delivery action.
 */
package app.driver

data class PodActionConfig(
    val label: String,
    val text: String,
    val hint: String,
    val tag: String,
    val url: String,
    val key: String,
    val enabled: Boolean
)
