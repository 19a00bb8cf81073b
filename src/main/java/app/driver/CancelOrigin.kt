/*
 * Tells whether an order cancellation came from the user or from the system.
 */
package app.driver

sealed class CancelOrigin {
    object UserCancel : CancelOrigin()
    object SystemCancel : CancelOrigin()
}
