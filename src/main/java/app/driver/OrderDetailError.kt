/*
 * Order detail errors; its only case reports a failed pending-address lookup.
 */
package app.driver

sealed interface OrderDetailError : CallbackMarker {
    object AddressLookupFailed : OrderDetailError
}
