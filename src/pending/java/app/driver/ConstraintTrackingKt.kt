/*
 * Extensions that test a Constraint against one Outcome snapshot: isConditionsMet uses battery
 * state, isConditionsMetAlt network state.
 */
package app.driver

private val TAG = tagFor("ConstraintTrkngWrkr")

fun Constraint<Outcome>.isConditionsMet(): Boolean = checkBatteryConstraint()

fun Constraint<Outcome>.isConditionsMetAlt(): Boolean = checkNetworkConstraint()

private fun Constraint<Outcome>.checkNetworkConstraint(): Boolean = isMet(Outcome.networkState())

private fun Constraint<Outcome>.checkBatteryConstraint(): Boolean = isMet(Outcome.batteryState())
