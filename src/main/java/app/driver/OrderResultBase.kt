/*
 * Empty sealed base; subclasses must share this package and module.
 */
package app.driver

sealed class OrderResultBase
