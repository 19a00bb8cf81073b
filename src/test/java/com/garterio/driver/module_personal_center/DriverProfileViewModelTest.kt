package com.garterio.driver.module_personal_center

import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStore
import app.driver.CoroutineContextProvider
import app.driver.DriverAccountService
import app.driver.DriverProfileViewModelFactory
import app.driver.EventSink
import app.driver.FetchOnboardingStatusUseCase
import app.driver.DriverTooltipRepository
import app.driver.FlagRepository
import app.driver.FlagStoreImpl
import app.driver.DriverLogger
import app.driver.OffboardingRepository
import app.driver.OnboardingRepository
import app.driver.OnboardingStatusChecker
import app.driver.ProfileDetailDataResponse
import app.driver.ProfileDetailDataResponse.OnboardingBannerResponse
import app.driver.ProfileDetailDataResponse.ServiceQualityDisplayResponse
import app.driver.ProfileDetailDataResponse.ProgramListEntityResponse
import app.driver.ProfileDetailDataResponse.ProgramListEntityResponse.ProgramDetailItemResponse
import app.driver.ProfileDetailRemoteSource
import app.driver.ProfileDetailRepositoryImpl
import app.driver.ProfileStateMapper
import app.driver.ResourceResolver
import app.driver.CommonConfigStore
import app.driver.WithdrawPreferenceStore
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.ErrorEvent
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.LaunchAction
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.QualityTooltipState
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.QualityState
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel.ScreenState
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import com.garterio.global.driver.domain.profile.ProfileDetail.ProgramListEntity2.ProgramItem
import com.garterio.global.driver.local.module_profile.LocalDriverProfileTooltipsFlag
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.MutableStateFlow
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

/** The driver profile: what the view model makes of the fetched profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverProfileViewModelTest {

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val menuRow = ProgramDetailItemResponse("", "Wallet", 0, "", 1, "/person/MyWalletGlobalFragment", 0)

    private val driverKitRow = ProgramDetailItemResponse("", "Driver kit", 1, "https://kit.test", 2, "DRIVERKIT", 0)

    private fun response(name: String, quality: ServiceQualityDisplayResponse? = null, kit: Boolean = false) = ProfileDetailDataResponse(
        null, 4.5f, "Campinas", null, name, "https://img.test/ana.png", 12, null,
        OnboardingBannerResponse("Finish", "Two steps left", "Your onboarding"),
        listOf(ProgramListEntityResponse(listOf(menuRow)), ProgramListEntityResponse(listOf(menuRow) + if (kit) listOf(driverKitRow) else emptyList())),
        null, quality, null
    )

    /** The view model over the real profile repository; the server answers with [answers] in turn. */
    private fun viewModel(
        vararg answers: () -> ProfileDetailDataResponse,
        offboarding: OffboardingRepository = nothing(),
        flags: FlagRepository = object : FlagRepository by nothing<FlagRepository>() {
            override suspend fun checkFlag(key: String) = false
            override suspend fun hasFlag(key: String) = false
        }
    ): DriverProfileViewModel {
        var calls = 0
        val remote = object : ProfileDetailRemoteSource {
            override suspend fun fetchProfileDetail(): ProfileDetailDataResponse = answers[calls++]()
        }
        val repository = ProfileDetailRepositoryImpl(remote)
        val account = object : DriverAccountService by nothing<DriverAccountService>() {
            override fun accountInfoFlow() = emptyFlow<DriverAccountInfoResult>()
        }
        val settings = object : CommonConfigStore by nothing<CommonConfigStore>() {
            override fun isUserRatingEnabled() = true
        }
        val onboarding = object : OnboardingRepository by nothing<OnboardingRepository>() {
            override suspend fun getOnboarding(phoneNumber: String) = Result.success<DriverOnboarding?>(null)
            override suspend fun getOnboardingStatus() = Result.failure<OnboardingStatus>(NetworkException("offline"))
        }
        val withdrawals = object : WithdrawPreferenceStore by nothing<WithdrawPreferenceStore>() {
            override suspend fun setWithdrawEnabled(enabled: Boolean) = Result.success(Unit)
            override suspend fun setImmediateTransfer(enabled: Boolean) = Result.success(Unit)
        }
        val checker = OnboardingStatusChecker(
            offboarding, account, withdrawals, onboarding,
            FetchOnboardingStatusUseCase(onboarding), nothing<ILoginRepository>()
        )
        return DriverProfileViewModelFactory.newViewModel(
            nothing<EventSink>(), flags, repository, account, nothing<ILoginRepository>(), onboarding, checker,
            ProfileStateMapper(ResourceResolver(RuntimeEnvironment.getApplication())),
            object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {},
            settings, nothing<DriverLogger>()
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

    @Test
    fun cancellingTheWithdrawalTellsTheScreenAndFetchesAgainOrReportsTheFailure() = runBlocking {
        var cancelAnswer: Result<Unit> = Result.success(Unit)
        var cancels = 0
        val offboarding = object : OffboardingRepository by nothing<OffboardingRepository>() {
            override suspend fun confirmOffboarding(): Result<Unit> = cancelAnswer.also { cancels++ }
        }
        val viewModel = viewModel({ response("Ana") }, { response("Ana Lima") }, offboarding = offboarding)
        viewModel.refresh()
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.cancelDepositWithdrawal()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Unit, viewModel.withdrawalCanceledEvent.first())
        assertEquals("Ana Lima", (viewModel.uiState.value as ScreenState.Success).summary.name)

        cancelAnswer = Result.failure(NetworkException("offline"))
        viewModel.cancelDepositWithdrawal()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ErrorEvent.NetworkError, viewModel.errorEvent.first())
        assertEquals(2, cancels)
    }

    @Test
    fun theQualityTooltipShowsOnABadgeUntilClosedAndADeepLinkWaitsForTheMenu() = runBlocking {
        val excellent = ServiceQualityDisplayResponse(listOf(60, 80), 90, 1, null)
        val viewModel = viewModel({ response("Ana", excellent, kit = true) }, { response("Ana", excellent, kit = true) })
        viewModel.onDriverKitRedirect()
        viewModel.refresh()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LaunchAction.OpenWebUrl("https://kit.test", "DRIVERKIT"), viewModel.launchAction.first())
        assertEquals(QualityTooltipState.Tooltip(isVisible = true, isQualityRatingOn = true), viewModel.qualityTooltipState.value)
        viewModel.onQualityTooltipClosed()
        viewModel.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(QualityTooltipState.Hidden, viewModel.qualityTooltipState.value)
    }

    @Test
    fun aClosedQualityTooltipStaysClosedInANewProfileOfTheSameDriver() {
        // The profile tooltips' store over an in-memory file.
        val file = object : DataStore<LocalDriverProfileTooltipsFlag> {
            override val data = MutableStateFlow(LocalDriverProfileTooltipsFlag())
            override suspend fun updateData(transform: suspend (t: LocalDriverProfileTooltipsFlag) -> LocalDriverProfileTooltipsFlag) =
                transform(data.value).also { data.value = it }
        }
        val flags = object : FlagRepository by FlagStoreImpl(DriverTooltipRepository(file), nothing()) {
            override suspend fun checkFlag(key: String) = false
        }
        val excellent = ServiceQualityDisplayResponse(listOf(60, 80), 90, 1, null)
        fun shown() = viewModel({ response("Ana", excellent) }, flags = flags).apply { refresh(); shadowOf(Looper.getMainLooper()).idle() }

        val first = shown()
        assertTrue(first.qualityTooltipState.value is QualityTooltipState.Tooltip)
        first.onQualityTooltipClosed()
        assertEquals(QualityTooltipState.Hidden, shown().qualityTooltipState.value)
    }
}
