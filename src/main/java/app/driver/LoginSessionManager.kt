/*
 * Keeps one app-wide login state and turns login attempts into Result values. On construction it
 * starts a collector on the injected global scope, using the IO context. The collector combines
 * the login data flow with the driver account flow and publishes LOGGED_IN only while both are
 * non-null, otherwise LOGGED_OUT. login delegates to the use case and maps every outcome onto
 * success or a LoginException. enable and disable forward start and stop events to the coordinator
 * and leave loginState to the collector.
 */
package app.driver

import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.login.LoginException
import com.garterio.lib_common.login.LoginState
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@Singleton
class LoginSessionManager @Inject constructor(
    private val authRepository: LoginUseCase,
    private val sessionRepository: LoginCoordinator,
    private val loginRepository: ILoginRepository,
    private val driverInfoRepository: DriverAccountService,
    @Named("GlobalScope") globalScope: CoroutineScope,
    coroutineContextProvider: CoroutineContextProvider,
    private val logger: Logger,
) : LoginApi,
    LocationSettingsController,
    LoginStateProvider {

    /**
     * Stays INIT until combine first emits, which needs at least one value from each source flow.
     */
    private val loginStateMutable = MutableStateFlow(LoginState.INIT)
    override val loginState: StateFlow<LoginState> = loginStateMutable.asStateFlow()

    init {
        // Nothing in this class cancels this coroutine, so it observes for as long as the global
        // scope lives.
        globalScope.launch(coroutineContextProvider.io) {
            logger.info("LoginSessionManager", "start observing")
            // Logged in only while both the login data and the driver account info are present
            combine(
                loginRepository.getLoginStateFlow(),
                driverInfoRepository.accountInfoFlow(),
                ::Pair
            ).collectLatest { (loginData, driverInfo) ->
                logger.info(
                    "LoginSessionManager",
                    "loginData: ${loginData != null}, driverInfo: ${driverInfo?.driverFid}"
                )
                // For example, login data present but driver info still null yields LOGGED_OUT,
                // not LOGGED_IN.
                loginStateMutable.value = if (loginData != null && driverInfo != null) {
                    LoginState.LOGGED_IN
                } else {
                    LoginState.LOGGED_OUT
                }
            }
        }
    }

    /**
     * The parameter names differ from LoginApi's loginCode and password, so named arguments must
     * use the names of the type the call goes through.
     */
    override suspend fun login(
        countryId: String,
        phone: String,
        code: String,
        token: String
    ): Result<Unit> {
        val loginResult = authRepository.login(countryId, phone, code, token)
        logger.info("LoginSessionManager", "login result: $loginResult")
        // Both this when and the inner one are expressions without else, so any new LoginResult or
        // Failure case must be mapped here before this compiles.
        return when (loginResult) {
            is LoginUseCase.LoginResult.Pending -> {
                // Pending is reported as a failure, so callers see a password-change requirement
                // rather than success.
                Result.failure(LoginException.ChangePasswordException)
            }

            is LoginUseCase.LoginResult.Success -> {
                Result.success(Unit)
            }

            is LoginUseCase.LoginResult.Failure -> {
                when (loginResult) {
                    LoginUseCase.LoginResult.Failure.AccountDisabled -> {
                        Result.failure(LoginException.AccountUnderDeletionException)
                    }

                    LoginUseCase.LoginResult.Failure.AccountLocked -> {
                        Result.failure(LoginException.AviraException)
                    }

                    LoginUseCase.LoginResult.Failure.Cancelled -> {
                        // Cancelled and NetworkFailure produce the same exception, so callers
                        // cannot tell them apart.
                        Result.failure(LoginException.NetworkException)
                    }

                    LoginUseCase.LoginResult.Failure.CodeExpired -> {
                        Result.failure(LoginException.ChangeDeviceTooFrequentException)
                    }

                    LoginUseCase.LoginResult.Failure.InvalidCredentials -> {
                        Result.failure(LoginException.InvalidCredentialException)
                    }

                    LoginUseCase.LoginResult.Failure.NetworkFailure -> {
                        Result.failure(LoginException.NetworkException)
                    }

                    is LoginUseCase.LoginResult.Failure.ServerError -> {
                        // ServerError is the only case carrying data, and its message is passed
                        // through unchanged.
                        Result.failure(LoginException.ServerException(loginResult.message))
                    }

                    LoginUseCase.LoginResult.Failure.TooManyAttempts -> {
                        Result.failure(LoginException.TooManyAttemptsException)
                    }

                    LoginUseCase.LoginResult.Failure.UnknownFailure -> {
                        Result.failure(LoginException.AppLogicException)
                    }

                    LoginUseCase.LoginResult.Failure.Unauthorized -> {
                        Result.failure(LoginException.NotRegisteredException)
                    }
                }
            }
        }
    }

    override suspend fun enable() {
        // This only forwards the event; any effect on loginState comes through the repository
        // flows.
        sessionRepository.handleEvent(LoginCoordinator.LoginEvent.StartEvent)
    }

    override suspend fun disable() {
        sessionRepository.handleEvent(LoginCoordinator.LoginEvent.StopEvent)
    }

    companion object
}
