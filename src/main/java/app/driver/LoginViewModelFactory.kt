/*
 * Builds LoginViewModel instances for a generic ViewModelFactory. It holds every dependency the
 * view model needs as injected fields and passes them through together with the SavedStateHandle
 * supplied at creation time.
 */
package app.driver

import androidx.lifecycle.ViewModel

import androidx.lifecycle.SavedStateHandle

import com.garterio.driver.login.login.LoginViewModel
import com.garterio.global.driver.domain.login.ILoginRepository
import org.simple.eventbus.EventBus
import javax.inject.Inject

class LoginViewModelFactory @Inject constructor(
    private val eventBus: EventBus,
    private val logger: Logger,
    private val loginStateProvider: LoginStateProvider,
    private val loginApi: LoginApi,
    private val loginRepository: ILoginRepository,
    private val onboardingRepository: OnboardingRepository,
    private val fetchOnboardingStatusUseCase: FetchOnboardingStatusUseCase,
    private val regionRepository: RegionRepository,
    private val tracker: EventTracker,
    private val eventListener: AnalyticsEventListener,
    private val triple3Holder: Triple3Holder,
    private val driverTripInfo: DriverTripInfo,
    private val stringStore: StringStore,
    private val resourceResolver: ResourceResolver
): ViewModelFactory<ViewModel> {

    /**
     * Returns the result as the plain ViewModel type that ViewModelFactory requires, and callers
     * needing the concrete type use createLoginViewModel.
     */
    override fun create(savedState: SavedStateHandle): ViewModel {
        return createLoginViewModel(savedState)
    }

    fun createLoginViewModel(savedState: SavedStateHandle): LoginViewModel {
        // The arguments are positional, so their order must match LoginViewModel's constructor.
        // Each call creates a new view model that shares the same injected dependencies.
        return LoginViewModel(
            savedState,
            eventBus,
            logger,
            loginStateProvider,
            loginApi,
            loginRepository,
            onboardingRepository,
            fetchOnboardingStatusUseCase,
            regionRepository,
            tracker,
            eventListener,
            triple3Holder,
            driverTripInfo,
            stringStore,
            resourceResolver
        )
    }
}
