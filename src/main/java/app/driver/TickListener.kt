/*
 * Declares a single callback that receives a Long tick value, which NoOpListener ignores.
 */
package app.driver

interface TickListener { fun onTick(tick: Long) }
