/*
 * Carries nullable cash-out tax fields before toCashOutInfo fills in defaults.
 */
package app.driver

data class CashOutInfoDataResponse(
    val taxId: String?,
    val withholdingPercentage: Float?,
)
