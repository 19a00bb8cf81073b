/*
 * Converts the penalty response into DriverPenaltyResult by copying fields one to one.
 */
package app.driver

object PenaltyMapper {
    /**
     * A null penalties list stays null, and an empty list maps to an empty list.
     */
    fun toPenaltyState(response: DriverPenaltyDataResponse): DriverPenaltyResult =
        DriverPenaltyResult(
            penalties =
                response.penalties?.map {
                    // Each attribute is copied into attributes, and a null attribute stays null.
                    DriverPenaltyResult.Penalty(
                        type = it.type,
                        attributes =
                            it.attribute?.let { attr ->
                                DriverPenaltyResult.Attribute(
                                    resumeTimestamp = attr.resumeTimestamp,
                                    hasOngoingOrder = attr.hasOngoingOrder,
                                )
                            },
                    )
                },
        )
}
