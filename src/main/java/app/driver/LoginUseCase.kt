/*
 * Logs a driver in by phone number and password, then turns the repository's result into a
 * LoginResult and finishes setting up the session. The login call gets a signature token and a
 * device id. Any failure is mapped from its exception type, and for ApiException from its error
 * code. After a successful call, the password-change case stops early. Otherwise it refreshes the
 * session, saves the form data, runs the region sync, refreshes the common config, loads launch
 * data for the account's city and fetches account info. A failure after login clears user data.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.domain.login.ILoginRepository
import app.driver.RegionResolver.RegionOutcome
import app.driver.RegionResolver.RegionQuery
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class LoginUseCase @Inject constructor(
    private val loginRepository: ILoginRepository,
    private val sessionStore: DriverAccountService,
    private val tokenStore: SuspendStringFetcher,
    private val deviceRegistry: FlagUpdater,
    private val navigator: SignatureTokenStore,
    private val pushManager: CommonConfigApi,
    private val configRepository: RegionResolver,
    private val remoteConfigSync: RetrieveMetaUseCase,
    private val analyticsTracker: AppLaunchLoader,
    private val sessionIdProvider: PreferenceValues,
    private val loginStateManager: DriverTripInfo,
    private val logger: DriverLogger,
) {

    /**
     * Outcome of login: Pending means a password change is required, and ServerError carries the
     * server's message text for display.
     */
    sealed interface LoginResult {
        object Success : LoginResult
        object Pending : LoginResult
        sealed interface Failure : LoginResult {
            object InvalidCredentials : Failure
            object AccountDisabled : Failure
            object Cancelled : Failure
            object Unauthorized : Failure
            object TooManyAttempts : Failure
            object AccountLocked : Failure
            object CodeExpired : Failure
            object NetworkFailure : Failure
            object UnknownFailure : Failure
            data class ServerError(val message: String) : Failure
        }
    }

    suspend fun login(
        countryCode: String,
        phoneNumber: String,
        password: String,
        captcha: String,
    ): LoginResult {
        // Spaces are stripped from the fetched token, and a failed or null fetch falls back to an
        // empty string rather than aborting the login.
        val sigToken = tokenStore.fetchString().getOrNull()?.replace(" ", "") .orEmpty()
        val deviceId = sessionIdProvider.displayName

        val result = loginRepository.login(
            countryCode = countryCode,
            phone = phoneNumber,
            password = password,
            sigToken = sigToken,
            deviceId = deviceId,
            captcha = captcha,
        )
        // ApiException is checked first, so its error code decides the result; for example
        // errorCode 70001 gives AccountLocked, while any code not listed gives ServerError with
        // the exception's message.
        val error = result.exceptionOrNull()
        if (error != null) {
            return if (error is ApiException) {
                when (error.errorCode) {
                    20002 -> LoginResult.Failure.AccountDisabled
                    21002 -> LoginResult.Failure.CodeExpired
                    10018 -> LoginResult.Failure.Unauthorized
                    21001 -> LoginResult.Failure.UnknownFailure
                    70001 -> LoginResult.Failure.AccountLocked
                    20001 -> LoginResult.Failure.TooManyAttempts
                    else -> LoginResult.Failure.ServerError(error.message)
                }
            } else if (error is HttpException || error is NetworkException) {
                logger.info(TAG, "Network error: ${error.message}")
                LoginResult.Failure.NetworkFailure
            } else if (error is ILoginRepository.LoginResultValidationException) {
                logger.info(TAG, error.message)
                LoginResult.Failure.InvalidCredentials
            } else {
                // Any other exception type becomes ServerError, with a null message turned into an
                // empty string.
                LoginResult.Failure.ServerError(error.message.orEmpty())
            }
        }

        // This cannot throw, because every failed result has already returned above.
        val loginInfo = result.getOrThrow()
        loginStateManager.setVisible(false)

        // When changePwd is set, the session is logged out at once and Pending is returned (the
        // password is to be changed); none of the session refresh, sync or token save below runs.
        if (loginInfo.changePwd) {
            loginRepository.logout()
            return LoginResult.Pending
        }

        loginRepository.refreshSession()
        // coroutineScope suspends until the launched job ends, so saving and syncing finish before
        // refreshCommonConfig runs, and an exception inside them propagates out of login instead
        // of being mapped to a Failure.
        coroutineScope {
            launch {
                loginRepository.saveUserInfo(
                    LoginFormData(login = phoneNumber, pw = password)
                )
                syncAfterLogin()
            }
        }
        pushManager.refreshCommonConfig()
        val launchResult = analyticsTracker.load(
            AppLaunchLoader.LaunchInput.Value(loginInfo.cityId.toString())
        )

        // Any failed launch load clears the stored user data and is reported as NetworkFailure,
        // whatever its cause.
        if (!launchResult.isSuccess) {
            loginRepository.clearUserData()
            return LoginResult.Failure.NetworkFailure
        }

        deviceRegistry.update(value = true)
        // forceRefresh bypasses any cached account; null data leads to clearing user data and
        // returning Cancelled, and the token is then never saved.
        val accountResult = sessionStore.fetchAccountInfo(forceRefresh = true)
        val accountInfo = accountResult.dataOrNull
        return if (accountInfo != null) {
            navigator.saveToken(loginInfo.sig)
            // Success is returned after a full login with the token saved.
            LoginResult.Success
        } else {
            loginRepository.clearUserData()
            LoginResult.Failure.Cancelled
        }
    }

    /**
     * Fetches launch data only when the implicit region query yields Matched, passing that
     * country's dmeta; a null or unmatched outcome skips the fetch without error.
     */
    private suspend fun syncAfterLogin() {
        val regionOutcome = configRepository.resolveRegion(RegionQuery.Implicit).dataOrNull
        if (regionOutcome is RegionOutcome.Matched) {
            val countryCode = regionOutcome.country.dmeta
            remoteConfigSync.fetchLaunchResult(countryCode)
        }
    }

    companion object {
        private const val TAG = "LoginUseCase"
    }
}
