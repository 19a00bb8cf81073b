/*
 * Groups a list of policy agreements with a single dialog content value.
 */
package app.driver

data class PolicyAgreementConfigsDataResponse(
        val policyAgreements: List<PolicyAgreementDataResponse>,
        val dialogContent: DialogContentDataResponse
)
