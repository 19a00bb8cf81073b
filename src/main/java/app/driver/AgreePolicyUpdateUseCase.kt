/*
 * Maps a policy agreement request, submits it through the repository and wraps the outcome in a
 * Result.
 */
package app.driver

import javax.inject.Inject

/**
 * Use case responsible for agreeing driver policy update.
 * **/
class AgreePolicyUpdateUseCase @Inject constructor(
    private val agreePolicyUpdateRepository: AgreePolicyUpdateRepository
) : PolicyAgreementChecker {

    override suspend fun check(request: AgreePolicyUpdateRequestArgs): Result<Boolean> =
        runCatching {
            // An exception from the mapping or the repository call becomes a failed Result instead
            // of propagating.
            agreePolicyUpdateRepository.
                agreePolicyUpdate(
                    AgreePolicyUpdateRequestMapper.toAgreePolicyUpdateRequest(request)
                )
        }
}
