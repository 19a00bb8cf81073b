/*
 * Integer width and height pair, each defaulting to -1 when not given.
 */
package app.driver

data class Size2(val width: Int = -1, val height: Int = -1)
