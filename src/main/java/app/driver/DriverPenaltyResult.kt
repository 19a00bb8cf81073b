/*
 * Holds a driver's penalties, each with a type and nullable resume and ongoing-order attributes.
 */
package app.driver

data class DriverPenaltyResult(
    val penalties: List<Penalty>?
) {

    data class Penalty(
        val type: String?,
        val attributes: Attribute?
    )

    data class Attribute(
        val resumeTimestamp: Long?,
        val hasOngoingOrder: Boolean?
    )
}
