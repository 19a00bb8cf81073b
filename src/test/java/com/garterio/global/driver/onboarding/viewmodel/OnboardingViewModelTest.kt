package com.garterio.global.driver.onboarding.viewmodel

import android.app.Application
import android.os.Looper
import app.driver.FetchOnboardingStatusUseCase
import app.driver.OnboardingRepository
import app.driver.Triple3Holder
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The onboarding checklist loads its status through FetchOnboardingStatusUseCase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingViewModelTest {

    private var statusResult: Result<OnboardingStatus> = Result.failure(IOException())
    private val saved = mutableListOf<DriverOnboarding>()

    private val repository = object : OnboardingRepository {
        override suspend fun getOnboardingStatus() = statusResult
        override suspend fun setVerificationFlag(phoneNumber: String, value: Boolean) = Result.success(Unit)
        override suspend fun setCompletionFlag(phoneNumber: String, value: Boolean) = Result.success(Unit)
        override suspend fun getOnboarding(phoneNumber: String) = Result.success(saved.lastOrNull())
        override suspend fun saveOnboarding(phoneNumber: String, onboarding: DriverOnboarding): Result<Unit> {
            saved += onboarding
            return Result.success(Unit)
        }
    }

    /** Collaborators these paths only log to or read nothing from: every call returns null. */
    private inline fun <reified T : Any> silent(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun viewModel(): OnboardingViewModel {
        val unconfined = Dispatchers.Unconfined
        return OnboardingViewModel(
            FetchOnboardingStatusUseCase(repository), repository, silent(), silent(), silent(), silent(),
            Triple3Holder(unconfined, unconfined, unconfined), silent()
        )
    }

    private fun status(vararg keys: OnboardingStatus.OnboardingItem.Key) = OnboardingStatus(
        isOnboarded = false,
        gracePeriodEndAt = 1_700_000_000L,
        phoneNumber = "",
        title = "Get ready",
        skipOption = OnboardingStatus.SkipOption("Finish later"),
        description = "",
        items = keys.map {
            OnboardingStatus.OnboardingItem("", "", it.value, it, "", "PENDING", OnboardingStatus.OnboardingItem.ItemAttributes("", "", ""))
        },
        referralInfo = OnboardingStatus.StatusReferralInfo("", "", false, "", "")
    )

    @Test
    fun fetchedStatusIsShownAndSaved() {
        val status = status(OnboardingStatus.OnboardingItem.Key.DEPOSIT)
        statusResult = Result.success(status)
        val viewModel = viewModel()

        viewModel.fetchOnboardingData()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(status, viewModel.onboardingStatus.value)
        assertEquals("Finish later", viewModel.message.value)
        assertTrue(saved.single().hasOnboardingDepositItem)
        assertEquals(false, viewModel.loadingOnboarding.value?.value)
        assertNull(viewModel.apiError.value)
    }

    @Test
    fun serverErrorAndNetworkErrorAreToldApart() {
        statusResult = Result.failure(ApiException(200, 10001, "rejected", ""))
        val rejected = viewModel()
        rejected.fetchOnboardingData()

        statusResult = Result.failure(IOException("offline"))
        val offline = viewModel()
        offline.fetchOnboardingData()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, rejected.apiError.value?.value)
        assertNull(rejected.networkError.value)
        assertEquals(true, offline.networkError.value?.value)
        assertNull(offline.apiError.value)
        assertTrue(saved.isEmpty())
    }
}
