/*
 * Identifies a policy agreement by its type string and integer version.
 */
package app.driver

data class PolicyAgreementDataResponse(
        val type: String,
        val version: Int
)
