/*
 * Lets an implementer return a copy of itself typed as T.
 */
package app.driver

interface Copyable<T> {

	fun clone() : T
}
