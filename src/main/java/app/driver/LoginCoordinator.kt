/*
 * Runs a fixed cleanup sequence on injected stores and repositories in response to a login event.
 * Both event kinds end in the same sequence, so the two paths differ only in the preference check.
 */
package app.driver

import com.garterio.global.driver.domain.login.ILoginRepository
import javax.inject.Inject

class LoginCoordinator @Inject constructor(
    private val preferences: FlagChecker,
    private val loginRepository: ILoginRepository,
    private val syncManager: DriverAccountService,
    private val profileLoader: ProfileRepository,
    private val analytics: SignatureTokenStore,
    private val eventBus: BalanceLoader<PendingDepositDetail>,
    private val tokenRefresher: DriverWalletRepository,
    private val cache: FilterSectionsRepository,
    private val pushRegistry: PolicyAgreementCache,
    private val configLoader: DeliveryModeRepository,
    private val routeNavigator: WithdrawPreferenceStore,
    private val shutdownHandler: StickerDiscountRepository,
) {

    // StartEvent runs the preference check first; both events then run the same sequence.
    suspend fun handleEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.StartEvent -> {
                // If this check throws, the sequence below never runs.
                preferences.checkEnabled()
                runLoginSequence()
            }
            is LoginEvent.StopEvent -> runLoginSequence()
        }
    }

    /**
     * Runs eleven calls strictly in the listed order with no error handling, so an exception from
     * any step skips every step after it.
     */
    private suspend fun runLoginSequence() {
        // Null is submitted here, not a pending deposit value.
        eventBus.submit(null)
        tokenRefresher.refresh()
        cache.clearCache()
        pushRegistry.clearCache()
        configLoader.clearDeliveryMode()
        syncManager.clearSession()
        profileLoader.refreshProfile()
        loginRepository.clearUserData()
        // Passes null rather than a token.
        analytics.saveToken(null)
        routeNavigator.resetWithdrawPreference()
        shutdownHandler.refresh()
    }

    /**
     * handleEvent's when has one branch per subtype, so a new subtype needs a new branch there.
     */
    sealed class LoginEvent {
        object StopEvent : LoginEvent()
        object StartEvent : LoginEvent()
    }
}
