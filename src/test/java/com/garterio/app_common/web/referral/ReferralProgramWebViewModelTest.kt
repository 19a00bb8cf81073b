package com.garterio.app_common.web.referral

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.driver.DriverLoginInfo
import app.driver.Logger
import app.driver.OnboardingRepository
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The referral page: its JS actions reach the screen, and a consumed referral is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralProgramWebViewModelTest {

    private val saved = mutableListOf<Pair<String, DriverOnboarding>>()
    private var stored: Result<DriverOnboarding?> = Result.success(
        DriverOnboarding(
            phoneNumber = "old", isOnboarded = false, hasOnboardingDepositItem = false,
            gracePeriodEndAt = 0L, didSkipOnboarding = false, didCompleteOnboarded = false,
            items = listOf(DriverOnboarding.DriverItem("DEPOSIT", "PENDING")),
            referralInfo = DriverOnboarding.ReferralInfo("C1", false, "https://r", "IC", "R1")
        )
    )

    private val repository = object : OnboardingRepository {
        override suspend fun getOnboardingStatus(): Result<OnboardingStatus> = Result.failure(IOException())
        override suspend fun setVerificationFlag(phoneNumber: String, value: Boolean) = Result.success(Unit)
        override suspend fun setCompletionFlag(phoneNumber: String, value: Boolean) = Result.success(Unit)
        override suspend fun getOnboarding(phoneNumber: String) = stored
        override suspend fun saveOnboarding(phoneNumber: String, onboarding: DriverOnboarding): Result<Unit> {
            saved += phoneNumber to onboarding
            return Result.success(Unit)
        }
    }

    private inline fun <reified T : Any> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val login: ILoginRepository = proxy { name ->
        if (name == "getCurrentUser") DriverLoginInfo("", "token-1", 1, "", false, null, "") else null
    }

    private fun viewModel() =
        ReferralProgramWebViewModel(SavedStateHandle(), proxy<Logger> { null }, repository, login)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun consumedReferralActionStoresOnboardingWithReferralConsumed() {
        viewModel().parseCustomJsAction("""{"action":"didConsumeReferralInfo"}""")
        idle()

        val (phone, onboarding) = saved.single()
        assertEquals("token-1", phone)
        assertEquals("token-1", onboarding.phoneNumber)
        assertTrue(onboarding.referralInfo.consumed)
        assertEquals("C1", onboarding.referralInfo.code)
        assertTrue(onboarding.hasOnboardingDepositItem)
    }

    @Test
    fun failedOnboardingFetchSavesNothing() {
        stored = Result.failure(IOException())
        viewModel().consumeReferral()
        idle()

        assertTrue(saved.isEmpty())
    }

    @Test
    fun closeActionPostsCloseEventAndMalformedJsonPostsNone() {
        val viewModel = viewModel()
        viewModel.parseCustomJsAction("not json")
        idle()
        assertEquals(null, viewModel.closeWebView.value)

        viewModel.parseCustomJsAction("""{"action":"closeWebView"}""")
        idle()
        assertNotNull(viewModel.closeWebView.value)
        assertFalse(saved.isNotEmpty())
    }
}
