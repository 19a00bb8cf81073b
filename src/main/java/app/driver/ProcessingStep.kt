/*
 * Steps RequestProcessor maps to an UploadPhase without touching the session.
 */
package app.driver

sealed class ProcessingStep : DropOffProcessEvent()
