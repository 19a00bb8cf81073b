/*
 * Holds one process-wide mutable flag that starts as true.
 */
package app.driver

object FeatureSwitch {
    var enabled: Boolean = true
}
