/*
 * Data-free singleton InternalState, separate from ProofPrecheckFailure.PermissionDenied.
 */
package app.driver

object PermissionGranted : InternalState()
