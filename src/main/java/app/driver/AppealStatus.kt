/*
 * Models an appeal's state as a closed hierarchy: none, pending, an outcome (approved or
 * rejected), or eligibility, where only CanAppeal carries data, the days left to appeal.
 */
package app.driver

sealed class AppealStatus {
    object AppealPending : AppealStatus()
    sealed class AppealOutcome : AppealStatus() {
        object AppealApproved : AppealOutcome()
        object AppealRejected : AppealOutcome()
    }
    sealed class AppealEligibility : AppealStatus() {
        data class CanAppeal(val appealRemainDays: Int) : AppealEligibility()
        object AppealClosed : AppealEligibility()
        object AppealNotAllowed : AppealEligibility()
    }
    object AppealNone : AppealStatus()
}
