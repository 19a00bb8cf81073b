/*
 * Exposes a label that may be null.
 */
package app.driver

interface Labeled {
    fun getLabel(): String?
}
