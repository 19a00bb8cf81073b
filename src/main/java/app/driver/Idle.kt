/*
 * A single stateless UploadPhase value that has no data attached.
 */
package app.driver

object Idle : UploadPhase()
