/*
 * Declares a single readable timestamp, as a Long, for implementers to supply.
 */
package app.driver

interface Ticker {
    val timestamp: Long
}
