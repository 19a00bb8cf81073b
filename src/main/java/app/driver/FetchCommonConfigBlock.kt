/*
 * A reusable suspend block that fetches the common config for one fixed input from the repository
 * when invoked.
 */
package app.driver

import com.garterio.global.driver.domain.launch.CommonConfigData
import com.garterio.global.driver.domain.launch.CommonConfigRequestArgs
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that fetches the common config for [input] from [repository].
 */
class FetchCommonConfigBlock(
    private val repository: CommonConfigRepository,
    private val input: CommonConfigRequestArgs,
) : suspend (CoroutineScope) -> ApiResult<CommonConfigData> {
    /**
     * The scope passed in is ignored; the repository runs the fetch in its own injected scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResult<CommonConfigData> {
        return repository.fetchCommonConfig(input)
    }
}
