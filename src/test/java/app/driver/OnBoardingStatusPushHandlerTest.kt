package app.driver

import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.OnBoardingStatusUpdate
import com.garterio.common_android.push.data.PushObject
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** An onboarding push refreshes the status and saves it under the signed-in driver's token. */
class OnBoardingStatusPushHandlerTest {

    private val status = OnboardingStatus(
        isOnboarded = true,
        gracePeriodEndAt = 0L,
        phoneNumber = "",
        title = "Welcome",
        skipOption = OnboardingStatus.SkipOption("Later"),
        description = "",
        items = listOf(
            OnboardingStatus.OnboardingItem(
                "", "", "Deposit", OnboardingStatus.OnboardingItem.Key.DEPOSIT, "", "DONE",
                OnboardingStatus.OnboardingItem.ItemAttributes("", "", ""),
            )
        ),
        referralInfo = OnboardingStatus.StatusReferralInfo("C", "IC", false, "https://r", "R"),
    )

    private val saved = mutableListOf<Pair<String, DriverOnboarding>>()

    private val repository = object : OnboardingRepository {
        override suspend fun getOnboardingStatus() = Result.success(status)
        override suspend fun setVerificationFlag(phoneNumber: String, value: Boolean) = Result.success(Unit)
        override suspend fun setCompletionFlag(phoneNumber: String, value: Boolean) = Result.success(Unit)
        override suspend fun getOnboarding(phoneNumber: String) = Result.success<DriverOnboarding?>(null)
        override suspend fun saveOnboarding(phoneNumber: String, onboarding: DriverOnboarding): Result<Unit> {
            saved += phoneNumber to onboarding
            return Result.success(Unit)
        }
    }

    private fun loginRepository(user: DriverLoginInfo?) = Proxy.newProxyInstance(
        ILoginRepository::class.java.classLoader, arrayOf(ILoginRepository::class.java)
    ) { _, method, _ ->
        if (method.name == "getCurrentUser") user else throw UnsupportedOperationException(method.name)
    } as ILoginRepository

    private val dispatchers = object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {}

    private fun push() = PushObject(data = OnBoardingStatusUpdate("driver_onboarding_update", true))

    @Test
    fun pushRefreshesAndSavesOnboardingOfCurrentDriver() {
        val driver = DriverLoginInfo("O1", "jwt-1", 1, "+85200000000", false, null, "")
        OnBoardingStatusPushHandler(
            FetchOnboardingStatusUseCase(repository), loginRepository(driver), dispatchers,
            CoroutineScope(Dispatchers.Unconfined),
        ).onPushReceived(push(), IPushHandler.HandleType.BackgroundReceived, "mqtt")

        OnBoardingStatusPushHandler(
            FetchOnboardingStatusUseCase(repository), loginRepository(null), dispatchers,
            CoroutineScope(Dispatchers.Unconfined),
        ).onPushReceived(push(), IPushHandler.HandleType.ForegroundReceived, "fcm")

        assertEquals(listOf("jwt-1", ""), saved.map { it.first })
        val onboarding = saved.first().second
        assertTrue(onboarding.isOnboarded)
        assertTrue(onboarding.hasOnboardingDepositItem)
    }
}
