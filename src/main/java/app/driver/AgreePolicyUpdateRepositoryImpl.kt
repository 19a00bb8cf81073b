/*
 * Serializes the policy-update agreement arguments to JSON, sends them through the backend API and
 * reports the outcome as a Boolean.
 */
package app.driver

import com.garterio.global.driver.data.policyupdate.AgreePolicyUpdateRequestRepoArgs
import javax.inject.Inject

class AgreePolicyUpdateRepositoryImpl @Inject constructor(
    private val api: DriverBackendApi,
    private val requestMapper: JsonHelper
) : AgreePolicyUpdateRepository {

    override suspend fun agreePolicyUpdate(args: AgreePolicyUpdateRequestRepoArgs): Boolean {
        val requestParams = requestMapper.toJson(args)
        val response = api.agreePolicy(requestParams)
        // Only the success flag is kept, and the rest of the response is dropped.
        return response.isSuccess
    }
}
