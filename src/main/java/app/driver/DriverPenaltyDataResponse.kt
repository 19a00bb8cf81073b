/*
 * Nullable data shape for a list of penalties, where every field, including the list itself, may
 * be null.
 */
package app.driver

data class DriverPenaltyDataResponse(
    val penalties: List<Penalty>?,
) {
    data class Penalty(
        val type: String?,
        val attribute: Attribute?,
    )

    data class Attribute(
        val resumeTimestamp: Long?,
        val hasOngoingOrder: Boolean?,
    )
}
