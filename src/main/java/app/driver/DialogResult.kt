/*
 * The fixed set of outcomes a push dialog can report, each one a singleton object.
 */
package app.driver

sealed class DialogResult {
    object Cancelled : DialogResult()
    object Accepted : DialogResult()
    object Declined : DialogResult()
    object TimedOut : DialogResult()
    object Pending : DialogResult()
}
