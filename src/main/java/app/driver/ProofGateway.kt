/*
 * Requests proof data for an order stop through fetchIncentiveBanner, returning its Result.
 */
package app.driver

import javax.inject.Inject

class ProofGateway @Inject constructor(
    private val api: OrderBonusApiService,
) {

    suspend fun requestProof(orderUuid: String, stopId: String): Result<CalledUserResult> {
        return api.fetchIncentiveBanner(orderUuid, stopId)
    }

}
