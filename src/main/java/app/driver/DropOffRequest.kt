/*
 * Requests that RequestProcessor merges into the current stop, when one exists.
 */
package app.driver

sealed class DropOffRequest : DropOffProcessEvent()
