/*
 * Contract for a single mutable integer value, read and written directly.
 */
package app.driver

interface IntStore {

    var value: Int

}
