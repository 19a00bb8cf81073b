/*
 * Declares a single member: a string key exposed by the implementing type.
 */
package app.driver

interface Keyed {
    val key: String
}
