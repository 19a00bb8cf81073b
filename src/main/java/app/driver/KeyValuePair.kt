/*
 * Pairs two required strings; data class equality compares both key and value.
 */
package app.driver

data class KeyValuePair(val key: String, val value: String)
