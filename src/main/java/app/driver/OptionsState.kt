/*
 * Immutable pairing of a failed-reason item list with an enabled flag.
 */
package app.driver

data class OptionsState(
    val items: List<FailedReasonItem>,
    val enabled: Boolean
)
