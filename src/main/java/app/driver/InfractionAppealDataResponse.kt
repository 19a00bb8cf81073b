package app.driver

// region Response Models
data class InfractionAppealDataResponse(
    val reviewDays: Int?,
)
// endregion
