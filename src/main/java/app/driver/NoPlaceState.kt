/*
 * Data-free singleton InternalState; every reference shares one instance.
 */
package app.driver

object NoPlaceState : InternalState()
