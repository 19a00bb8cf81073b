/*
 * Converts policy agreement request arguments into the repository's argument type, copying each
 * agreement and the timestamp.
 */
package app.driver

import com.garterio.global.driver.data.policyupdate.AgreePolicyUpdateRequestRepoArgs

/**
 * Factory for agree policy update request
 * **/
object AgreePolicyUpdateRequestMapper {

    /**
     * Each agreement's code becomes the repo version and its name becomes the type; list order and
     * timestamp pass through unchanged.
     */
    fun toAgreePolicyUpdateRequest(
        request: AgreePolicyUpdateRequestArgs
    ): AgreePolicyUpdateRequestRepoArgs {
        return AgreePolicyUpdateRequestRepoArgs(
            policyAgreements = request.policyAgreements.map { policyAgreement ->
                AgreePolicyUpdateRequestRepoArgs.PolicyAgreement(
                    version = policyAgreement.code,
                    type = policyAgreement.name,
                )
            },
            timestamp = request.timestamp,
        )
    }
}
