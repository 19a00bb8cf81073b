package com.garterio.driver.module_personal_center

import android.app.Application
import android.os.Looper
import app.driver.CoroutineContextProvider
import app.driver.DriverAccountService
import app.driver.DriverProfileViewModelFactory
import app.driver.EventSink
import app.driver.FetchOnboardingStatusUseCase
import app.driver.FlagStore4
import app.driver.Logger5
import app.driver.OffboardingRepository
import app.driver.OnboardingRepository
import app.driver.OnboardingStatusChecker
import app.driver.ProfileDetailDataResponse
import app.driver.ProfileDetailDataResponse.OnboardingBannerResponse
import app.driver.ProfileDetailDataResponse.ProgramListEntityResponse
import app.driver.ProfileDetailDataResponse.ProgramListEntityResponse.ProgramDetailItemResponse
import app.driver.ProfileDetailRemoteSource
import app.driver.ProfileDetailRepositoryImpl
import app.driver.ProfileStateMapper
import app.driver.ResourceResolver
import app.driver.SettingsStore2
import app.driver.WithdrawPreferenceStore
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.ErrorEvent
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.QualityState
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.ScreenState
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.profile.ProfileDetail.ProgramListEntity2.ProgramItem
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J45 the driver profile: what the view model makes of the fetched profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverProfileViewModelTest {

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val menuRow = ProgramDetailItemResponse("", "Wallet", 0, "", 1, "/person/MyWalletGlobalFragment", 0)

    private fun response(name: String) = ProfileDetailDataResponse(
        null, 4.5f, "Campinas", null, name, "https://img.test/ana.png", 12, null,
        OnboardingBannerResponse("Finish", "Two steps left", "Your onboarding"),
        listOf(ProgramListEntityResponse(listOf(menuRow)), ProgramListEntityResponse(listOf(menuRow))),
        null, null, null
    )

    /** The view model over the real profile repository; the server answers with [answers] in turn. */
    private fun viewModel(vararg answers: () -> ProfileDetailDataResponse): DriverProfileViewModel {
        var calls = 0
        val remote = object : ProfileDetailRemoteSource {
            override suspend fun fetchProfileDetail(): ProfileDetailDataResponse = answers[calls++]()
        }
        val repository = ProfileDetailRepositoryImpl(remote)
        val account = object : DriverAccountService by nothing<DriverAccountService>() {
            override fun accountInfoFlow() = emptyFlow<DriverAccountInfoResult>()
        }
        val flags = object : FlagStore4 by nothing<FlagStore4>() {
            override suspend fun checkFlag(key: String) = false
        }
        val settings = object : SettingsStore2 by nothing<SettingsStore2>() {
            override fun isUserRatingEnabled() = true
        }
        val onboarding = nothing<OnboardingRepository>()
        val checker = OnboardingStatusChecker(
            nothing<OffboardingRepository>(), account, nothing<WithdrawPreferenceStore>(), onboarding,
            FetchOnboardingStatusUseCase(onboarding), nothing<ILoginRepository>()
        )
        return DriverProfileViewModelFactory.newViewModel(
            nothing<EventSink>(), flags, repository, account, nothing<ILoginRepository>(), onboarding, checker,
            ProfileStateMapper(ResourceResolver(RuntimeEnvironment.getApplication())),
            object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {},
            settings, nothing<Logger5>()
        )
    }

    @Test
    fun refreshFetchesTheProfileAgainAndMapsItIntoTheScreen() {
        val viewModel = viewModel({ response("Ana") }, { response("Ana Lima") })

        viewModel.refresh()
        shadowOf(Looper.getMainLooper()).idle()

        var state = viewModel.uiState.value as ScreenState.Success
        assertEquals(DriverProfileViewModel.DriverInfoItem("Ana", "Campinas", "https://img.test/ana.png"), state.summary)
        val quality = state.qualityRating as QualityState.Rated
        assertEquals("12", quality.numberOfFollowers)
        assertEquals("4.5", quality.rating)
        assertEquals(QualityState.Badge.Hidden, quality.badge)
        assertEquals(
            DriverProfileViewModel.OnboardingBannerStyle.Banner("Your onboarding", "Two steps left", "Finish"),
            state.ratingOverview
        )
        assertEquals(DriverProfileViewModel.DisplayStyle.NoDisplayStyle, state.rideBanner)
        assertEquals(listOf(ProgramItem("/person/MyWalletGlobalFragment", "Wallet", false, "", 1, "", 0)), state.menuItems)

        // A second refresh does not answer from the repository's cache.
        viewModel.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        state = viewModel.uiState.value as ScreenState.Success
        assertEquals("Ana Lima", state.summary.name)
    }

    @Test
    fun aNetworkFailureKeepsTheScreenAndReportsANetworkError() = runBlocking {
        val viewModel = viewModel({ throw NetworkException("offline") })

        viewModel.refresh()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ErrorEvent.NetworkError, viewModel.errorEvent.first())
        assertTrue(viewModel.uiState.value is ScreenState.Loading)
    }
}
