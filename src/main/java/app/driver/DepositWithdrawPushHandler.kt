/*
 * Reacts to a deposit or withdrawal update push by refreshing driver account info and, for
 * received pushes, showing a system notification. When the status is "success", it also reloads
 * the current user's onboarding record and status, and turns off the withdraw and
 * immediate-transfer settings in WithdrawPreferenceStore. All of this work, including the
 * notification, runs inside one coroutine launched on the injected global scope, so it finishes
 * after onPushReceived has returned.
 */
package app.driver

import android.content.Context
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.DepositWithdrawalUpdatePCData
import com.garterio.common_android.push.data.DepositWithdrawUpdate
import com.garterio.common_android.push.data.PushObject
import com.garterio.global.driver.domain.login.ILoginRepository
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Named
import androidx.core.os.bundleOf

class DepositWithdrawPushHandler @Inject constructor(
    private val context: Context,
    private val depositRepository: DriverAccountInfoUseCase,
    private val onboardingStore: FetchOnboardingStatusUseCase,
    private val loginRepository: ILoginRepository,
    private val driverStatusRepository: WithdrawPreferenceStore,
    private val onboardingRepository: OnboardingRepository,
    private val navigator: NotificationLauncher,
    private val coroutineProvider: CoroutineContextProvider,
    @Named("GlobalScope")
    private val scope: CoroutineScope,
    private val tappedEventHelper: PushTappedEventHelper,
) : IPushHandler {

    /**
     * The value is read once on first access and kept for the handler's lifetime. A missing
     * current user gives an empty string, which is still passed to the onboarding calls.
     */
    private val userId: String by lazy { loginRepository.getCurrentUser()?.token ?: "" }

    override fun onPushReceived(pushObject: PushObject, handleType: HandleType, protocol: String) {
        val depositWithdrawUpdate = pushObject.data as? DepositWithdrawUpdate ?: return

        CoroutineLauncher.launch(scope, coroutineProvider.dispatcherContext) {
            // The forced refresh runs for every status, before the success check, so account info
            // is reloaded even for updates that did not succeed.
            depositRepository.loadAccountInfo(DriverAccountInfoUseCase.AccountInfoInput(forceRefresh = true))
            if (depositWithdrawUpdate.status.equals("success", ignoreCase = true)) {
                // A failed onboarding lookup gives null, and that null is still handed to
                // fetchOnboardingStatus instead of stopping the flow.
                val onboarding = onboardingRepository.getOnboarding(userId).getOrNull()
                onboardingStore.fetchOnboardingStatus(
                    FetchOnboardingStatusUseCase.Arguments(userId, onboarding),
                )
                driverStatusRepository.setWithdrawEnabled(false)
                driverStatusRepository.setImmediateTransfer(false)
            }

            when (handleType) {
                HandleType.ForegroundReceived,
                HandleType.BackgroundReceived -> {
                    // The click data is the fixed DepositWithdrawalUpdatePCData object, and the
                    // notification below is built with an empty sound.
                    val bundle = bundleOf(
                        "push_click_action_data" to DepositWithdrawalUpdatePCData,
                        "push_tapped_data" to tappedEventHelper.createTappedEvent(pushObject, protocol),
                    )

                    navigator.showNotification(
                        context,
                        NotificationLauncher.NotificationData(
                            title = pushObject.title,
                            content = pushObject.content,
                            sound = "",
                            extras = bundle,
                        ),
                    )
                }
                else -> Unit
            }
        }
    }
}
