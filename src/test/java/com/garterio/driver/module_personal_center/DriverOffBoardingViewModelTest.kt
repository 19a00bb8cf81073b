package com.garterio.driver.module_personal_center

import android.app.Application
import app.driver.DeactivationArgs
import app.driver.DriverAccountInfoUseCase
import app.driver.DriverAccountService
import app.driver.VehicleRepository
import app.driver.EventSink
import app.driver.FetchOnboardingStatusUseCase
import app.driver.LocationSettingsController
import app.driver.OffBoardingOptions
import app.driver.OffboardingRepository
import app.driver.OnboardingRepository
import app.driver.OnboardingSubmitUseCase
import app.driver.OrderFilterDataSource
import app.driver.PersonalDetailSubmitter
import app.driver.PriceTransformer
import app.driver.CommonConfigStore
import app.driver.TransferEligibilityChecker
import app.driver.Triple3Holder
import app.driver.WithdrawAvailabilityChecker
import app.driver.WithdrawPreferenceStore
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingViewModel.UiEvent
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.domain.login.ILoginRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Account deletion: the request the summary screen sends and what its answer shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverOffBoardingViewModelTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            calls += m.name
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    private fun viewModel(answer: Result<Unit>): DriverOffBoardingViewModel {
        val repository = object : OffboardingRepository by recording<OffboardingRepository>() {
            override suspend fun submitAccountDetails(authorization: String, clientId: String, deactivateReasons: OffBoardingOptions): Result<Unit> {
                calls += "deactivate $clientId $authorization ${deactivateReasons.options}"
                return answer
            }
        }
        val formatter = recording<PriceTransformer>()
        val accounts = recording<DriverAccountService>()
        return DriverOffBoardingViewModel(
            OnboardingSubmitUseCase(repository),
            PersonalDetailSubmitter(recording<CommonConfigStore>(), accounts, recording<VehicleRepository>()),
            WithdrawAvailabilityChecker(repository, formatter),
            TransferEligibilityChecker(repository),
            recording<EventSink>(),
            object : LocationSettingsController by recording<LocationSettingsController>() {
                override suspend fun disable() { calls += "disable" }
            },
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            DriverAccountInfoUseCase(recording<OrderFilterDataSource>(), accounts),
            recording<WithdrawPreferenceStore>(),
            FetchOnboardingStatusUseCase(recording<OnboardingRepository>()),
            object : ILoginRepository by recording<ILoginRepository>() {
                override suspend fun clearUserData(): Result<Unit> = Result.success(Unit).also { calls += "clearUserData" }
            },
            recording<OnboardingRepository>(),
            formatter,
            repository,
        ).apply {
            setVerifyResultFirst("client-7")
            setVerifyResultSecond("token-7")
        }
    }

    @Test
    fun theOtpAuthorizationDeletesTheAccountAndClearsTheSessionWhileARejectionShowsItsTexts() {
        val deleted = viewModel(Result.success(Unit))
        calls.clear()
        deleted.deactivateAccount()
        assertEquals(UiEvent.Dismissed, deleted.uiEvent.value?.peekContent())
        assertEquals(listOf("deactivate client-7 token-7 []", "disable", "clearUserData"),
            calls.filter { it.startsWith("deactivate") || it == "disable" || it == "clearUserData" })

        val blocked = viewModel(Result.failure(ApiException(200, 41011, "blocked", "")))
        calls.clear()
        blocked.deactivateAccount()
        assertEquals(UiEvent.RequestRejected(R.string.deletion_blockers_1, R.string.deletion_blockers_2),
            blocked.uiEvent.value?.peekContent())
        assertEquals(false, calls.contains("clearUserData"))
    }
}
