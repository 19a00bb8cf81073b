/*
 * Sealed base for Idle, UploadError and UploadFault, making each of them a DriverSignal.
 */
package app.driver

sealed class UploadPhase : DriverSignal
