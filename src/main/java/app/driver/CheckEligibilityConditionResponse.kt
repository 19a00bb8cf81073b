/*
 * Holds the raw withdraw status string, which may be null, before domain mapping.
 */
package app.driver

data class CheckEligibilityConditionResponse(
    val withdrawStatus: String?
)
