package app.driver

import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import kotlinx.coroutines.flow.Flow

interface DriverAccountService {

    suspend fun syncDriverState(): Result<Unit>

    suspend fun setAvailability(available: Boolean): ApiResult<Unit>

    /**
     * forceRefresh is passed through unchanged.
     */
    suspend fun fetchAccountInfo(forceRefresh: Boolean): ApiResult<DriverAccountInfoResult>

    fun accountInfoFlow(): Flow<DriverAccountInfoResult?>

    suspend fun checkOnlineStatus(): Result<Boolean>

    /**
     * Returns synchronously, unlike fetchAccountInfo, which suspends.
     */
    fun getAccountInfo(): DriverAccountInfoResult?

    suspend fun clearSession()
}

/** The property form of [DriverAccountService.getAccountInfo] that the profile, CPF and security callers read. */
val DriverAccountService.accountInfo: DriverAccountInfoResult?
    get() = getAccountInfo()

/** The same, under the name the analytics events call it by (DriverAnalyticsEvent). */
fun DriverAccountService.getDriverAccountInfo(): DriverAccountInfoResult? = getAccountInfo()
