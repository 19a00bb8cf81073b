/*
 * Implements ILoginRepository with a remote submit call, a local TaskRepository and a replaying
 * shared flow that holds the current DriverLoginInfo. At construction, a coroutine on the injected
 * scope restores the stored login into that flow. login checks the remote response, publishes the
 * mapped info and then stores it. clearUserData publishes null before resetting storage. Each
 * public operation is wrapped in runCatching, so failures come back as Result.failure.
 */
package app.driver

import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.login.ILoginRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LoginRepositoryImpl @Inject constructor(
    private val remoteDataSource: TaskSubmitApi,
    private val localDataSource: TaskRepository,
    @Named("GlobalScope") coroutineScope: CoroutineScope,
    coroutineContextProvider: CoroutineContextProvider,
    private val logger: DriverLogger,
) : ILoginRepository {

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and each new value replaces the previous
     * one, which is the single value getCurrentUser reads.
     */
    private val mutableLoginFlow = MutableSharedFlow<DriverLoginInfo?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Observers get this read-only view, so only this class can emit.
     */
    private val loginFlow: SharedFlow<DriverLoginInfo?> = mutableLoginFlow.asSharedFlow()

    init {
        // Restore the stored login state into the flow; publish null if it cannot be read.
        coroutineScope.launch(coroutineContextProvider.dispatcher()) {
            // A failure while reading or mapping still emits null, so collectors always receive a
            // first value.
            try {
                val loginInfo = localDataSource.loadCurrentTask()?.toLoginInfo()
                mutableLoginFlow.emit(loginInfo)
            } catch (t: Throwable) {
                mutableLoginFlow.emit(null)
                logger.warn("LoginRepositoryImpl", t, "Failed to get login data from local storage")
            }
        }
    }

    override fun getLoginStateFlow(): SharedFlow<DriverLoginInfo?> {
        return loginFlow
    }

    override fun getCurrentUser(): DriverLoginInfo? {
            // Returns null before the startup restore has emitted, because the replay cache is
            // still empty, and also after null has been emitted.
            return mutableLoginFlow.replayCache.firstOrNull()
        }

    override suspend fun login(
        areaCode: String,
        phone: String,
        loginPassword: String,
        smsCode: String,
        channel: String,
        loginToken: String
    ): Result<LoginSuccessResult> {
        return runCatching {
            val loginResponse = remoteDataSource.submitTask(areaCode, phone, loginPassword, smsCode, channel, loginToken)

            // The thrown exception becomes a failed Result through runCatching, so an invalid
            // response saves nothing.
            if (loginResponse == null || loginResponse.isInvalid()) {
                throw ILoginRepository.LoginResultValidationException(
                    "Login data is invalid. token: ${loginResponse?.token}, cityId: ${loginResponse?.cityId}"
                )
            }

            logger.ktLogLoginInfoWith1009("city id from login response: ${loginResponse.cityId}")

            // phone is passed as the countryCode argument, so it ends up in the token field of
            // DriverLoginInfo.
            val loginInfo = loginResponse.toLoginInfo(phone)
            saveLoginData(loginInfo)
            loginResponse.toLoginResult()
        }
    }

    override suspend fun refreshSession(): Result<Unit> {
        return runCatching {
            localDataSource.refreshTasks()
        }
    }

    override suspend fun refreshToken(): Result<Unit> {
        return runCatching {
            // If a stored record exists, it is saved again with subtitle cleared. If none exists,
            // nothing is written and the Result is still success.
            localDataSource.loadTasks()?.let { userModel ->
                localDataSource.saveTaskRecord(userModel.copy(subtitle = ""))
            }
        }
    }

    override suspend fun isLoggedIn(): Result<Boolean> {
        return runCatching {
            // A null answer from storage counts as not logged in.
            localDataSource.hasPendingTask() ?: false
        }
    }

    override suspend fun logout(): Result<Unit> {
        return runCatching {
            localDataSource.clearTasks()
        }
    }

    override suspend fun clearUserData(): Result<Unit> {
        return runCatching {
            // Observers see the cleared state first, so if resetTasks throws, the flow stays null
            // while the Result is a failure.
            mutableLoginFlow.emit(null)
            localDataSource.resetTasks()

            logger.ktLogLoginInfoWith1009(
                "login data is cleared from local store and with ${mutableLoginFlow.replayCache.firstOrNull()}"
            )
        }
    }

    override suspend fun getUserProfile(): Result<LoginFormData?> {
        return runCatching {
            // Succeeds with null when nothing is stored.
            localDataSource.loadTasks()?.let { userModel ->
                userModel.toPlace()
            }
        }
    }

    override suspend fun saveUserInfo(userInfo: LoginFormData): Result<Unit> {
        return runCatching {
            localDataSource.saveTaskRecord(userInfo.toPlaceLabel())
        }
    }

    /**
     * The flow is updated before storage, so a failing saveTask leaves the new info published
     * while login returns a failure.
     */
    private suspend fun saveLoginData(loginInfo: DriverLoginInfo) {
        mutableLoginFlow.emit(loginInfo)

        localDataSource.saveTask(loginInfo.toLoginParams())
    }

    /**
     * Returns the count that countTasks gives for parcelType.
     */
    override suspend fun fetchCode(parcelType: Int): Result<Int> {
        return runCatching {
            localDataSource.countTasks(parcelType)
        }
    }

    override suspend fun updateStatus(parcelType: Int, count: Int): Result<Unit> {
        return runCatching {
            localDataSource.updateProgress(parcelType, count)
        }
    }

    /**
     * Maps token to orderId, the countryCode argument to token, cityId to countryId and cityCode
     * to phone. isPlus equal to 1 sets isScheduled. "core" gives NORMAL, "plus" gives PLUS and any
     * other mode gives null. Null fields default to empty, 0 or "unclassified".
     */
    private fun LoginSuccessResultResponse.toLoginInfo(countryCode: String): DriverLoginInfo {
        return DriverLoginInfo(
            orderId = token ?: "",
            token = countryCode,
            countryId = cityId ?: 0,
            phone = cityCode ?: "",
            isScheduled = isPlus == 1,
            deliveryMode = when (currentDeliveryMode) {
                "core" -> DeliveryMode.NORMAL
                "plus" -> DeliveryMode.PLUS
                else -> null
            },
            note = wheelType ?: "unclassified"
        )
    }

    /**
     * changePwd equal to 1 becomes true, and a missing cityId becomes 0.
     */
    private fun LoginSuccessResultResponse.toLoginResult(): LoginSuccessResult {
        return LoginSuccessResult(
            changePwd = changePwd == 1,
            cityId = cityId ?: 0,
            sig = sig ?: ""
        )
    }

    /**
     * For example, a cityId of 0 or -1 is rejected just like null, and an empty token is rejected
     * just like a missing one.
     */
    private fun LoginSuccessResultResponse.isInvalid(): Boolean {
        return token.isNullOrEmpty() || cityId == null || cityId <= 0
    }

    /**
     * This is the field-for-field inverse of LoginParams.toLoginInfo, so a stored record restores
     * to the same DriverLoginInfo when its fields are non-null.
     */
    private fun DriverLoginInfo.toLoginParams(): LoginParams {
        return LoginParams(
            phone = this.orderId,
            countryCode = this.token,
            type = this.countryId,
            password = this.phone,
            rememberMe = this.isScheduled,
            deliveryMode = this.deliveryMode,
            deviceToken = this.note
        )
    }

    /**
     * Null stored fields fall back to the same defaults as the response mapping. deliveryMode
     * stays null.
     */
    private fun LoginParams.toLoginInfo(): DriverLoginInfo {
        return DriverLoginInfo(
            orderId = this.phone ?: "",
            token = this.countryCode ?: "",
            countryId = this.type ?: 0,
            phone = this.password ?: "",
            isScheduled = this.rememberMe ?: false,
            deliveryMode = this.deliveryMode,
            note = this.deviceToken ?: "unclassified"
        )
    }

    companion object {

    }
}
