/*
 * Declares a sealed base type that has no members of its own.
 */
package app.driver

sealed class OrderCompleteAction
