/*
 * Refreshes the driver's onboarding status whenever this push arrives, whatever its handle type.
 * It launches a coroutine on the injected "GlobalScope" scope with the provider's IO context and
 * calls the fetch use case with the current user's token.
 */
package app.driver

import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.OnBoardingStatusUpdate
import com.garterio.common_android.push.data.PushObject
import com.garterio.global.driver.domain.login.ILoginRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OnBoardingStatusPushHandler @Inject constructor(
    private val onBoardingUpdater: FetchOnboardingStatusUseCase,
    private val loginRepository: ILoginRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
    @Named("GlobalScope") private val scope: CoroutineScope
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        val onBoardingPushData = pushObject.data as? OnBoardingStatusUpdate

        // Refresh the onboarding status with the current user's token
        scope.launch(
            context = coroutineContextProvider.ioContext,
        ) {
            // The user's token fills the phoneNumber argument. When there is no current user, an
            // empty string is sent and the fetch still runs. The second argument is passed as null
            // by position.
            onBoardingUpdater.fetchOnboardingStatus(
                FetchOnboardingStatusUseCase.Arguments(
                    phoneNumber = loginRepository.getCurrentUser()?.token ?: "",
                    null,
                )
            )
        }
    }
}
