/*
 * Sealed base type with no members or state of its own.
 */
package app.driver

sealed class PendingResult
