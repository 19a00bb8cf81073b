/*
 * Declares three ways to get common config: a flow that turns a stream of request arguments into
 * config data, a one-off fetch wrapped in ApiResult, and a refresh.
 */
package app.driver

import com.garterio.global.driver.domain.launch.CommonConfigData
import com.garterio.global.driver.domain.launch.CommonConfigRequestArgs
import kotlinx.coroutines.flow.Flow

interface CommonConfigApi {

    fun commonConfigFlow(requestArgs: Flow<CommonConfigRequestArgs>): Flow<CommonConfigData>

    suspend fun fetchCommonConfig(requestArgs: CommonConfigRequestArgs): ApiResult<CommonConfigData>

    suspend fun refreshCommonConfig()
}
