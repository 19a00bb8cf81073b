/*
 * Fetches the onboarding status from the API and maps the response's data into the returned
 * status, with both steps running in the provider's coroutine context.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.driver.AppCoroutineDispatchers as DispatcherProvider

internal class OnboardingStatusRepository @Inject constructor(
    private val onboardingApi: OnboardingApi,
    private val dispatcherProvider: DispatcherProvider,
) : OnboardingDataSource {

    override suspend fun getOnboardingStatus() = withContext(
        dispatcherProvider.coroutineContext
    ) {
        // Only the response's data field reaches the mapper; nothing else in the response is read.
        OnboardingStatusMapper.toOnboardingStatus(
            status = onboardingApi.getOnboardingStatus().data
        )
    }
}
