/*
 * Decides whether the driver should be sent to the policy update screen, based on a cached
 * agreement that can first be cleared. The feature toggle is checked first, then the optional
 * clear, then the cache read, so a disabled feature never touches the cache.
 */
package app.driver

import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs
import javax.inject.Inject

class DriverPolicyAgreementUseCase @Inject constructor(
    private val cache: PolicyAgreementCache,
    private val featureToggle: CommonConfigStore,
    private val logger: DriverLogger,
) {
    data class Input(
        val isClearCache: Boolean,
    )

    sealed class Output {
        object Ignored : Output()
        data class NavigateToPolicyUpdate(val policyAgreementConfigs: PolicyAgreementConfigs) : Output()
        data class Error(val throwable: Throwable) : Output()
    }

    suspend fun execute(input: Input): Result<Output> {
        if (!featureToggle.isPolicyUpdateEnabled()) return Result.success(Output.Ignored)

        if (input.isClearCache) {
            logger.logDriverPolicyQps("DriverPolicyAgreementUseCaseImpl clear cache")
            cache.clearCache()
        }

        val result = cache.getPolicyAgreement()
        // Both branches return from execute through the inline fold. A cache failure becomes a
        // successful Result holding Output.Error, so callers never receive Result.failure from
        // this method.
        result.fold(
            onSuccess = { cached: CachedPolicyAgreement ->
                return if (cached.isShow) {
                    Result.success(Output.NavigateToPolicyUpdate(cached.configs))
                } else {
                    Result.success(Output.Ignored)
                }
            },
            onFailure = { throwable: Throwable ->
                return Result.success(Output.Error(throwable))
            }
        )
    }
}
