/*
 * Singleton request; RequestProcessor resyncs the current order and returns Idle.
 */
package app.driver

object ProofRequested : DropOffRequest()
