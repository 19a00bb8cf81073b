/*
 * A stateless Outcome that sits outside every sealed Outcome subfamily.
 */
package app.driver

object Pending : Outcome()
