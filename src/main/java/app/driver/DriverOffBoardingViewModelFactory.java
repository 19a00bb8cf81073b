/*
 * Builds DriverOffBoardingViewModel for Dagger from fourteen providers. The constructor and the
 * static create() take the providers in the same order and only store them. Each get() call goes
 * to createViewModel(), which reads every provider once and forwards the values to newViewModel,
 * the only caller of the view model's constructor here. Nothing is cached, so each call yields a
 * new view model, and newViewModel can also be used on its own when the dependencies are already
 * built.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverOffBoardingViewModelFactory implements Factory {
    /**
     * Fields follow the constructor's parameter order; each provider is held for the factory's
     * lifetime and queried again on every createViewModel() call.
     */
    private final Provider<OnboardingSubmitUseCase> onboardingSubmitProvider;
    private final Provider<PersonalDetailSubmitter> personalDetailSubmitterProvider;
    private final Provider<WithdrawAvailabilityChecker> withdrawAvailabilityProvider;
    private final Provider<TransferEligibilityChecker> transferEligibilityProvider;
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<LocationSettingsController> locationSettingsProvider;
    /**
     * resourceProvider supplies the CoroutineContextProvider and is the seventh argument in every
     * signature, between the location settings and account info dependencies.
     */
    private final Provider<CoroutineContextProvider> resourceProvider;
    private final Provider<DriverAccountInfoUseCase> driverAccountInfoProvider;
    private final Provider<WithdrawPreferenceStore> withdrawPreferenceProvider;
    private final Provider<FetchOnboardingStatusUseCase> fetchOnboardingProvider;
    /**
     * ILoginRepository comes from the login domain package rather than app.driver, unlike the
     * other dependency types used here.
     */
    private final Provider<ILoginRepository> loginRepositoryProvider;
    private final Provider<OnboardingRepository> onboardingRepositoryProvider;
    /**
     * priceFormatterProvider yields a PriceTransformer.
     */
    private final Provider<PriceTransformer> priceFormatterProvider;
    private final Provider<OffboardingRepository> offboardingRepositoryProvider;

    /**
     * The constructor performs no checks; a null provider only shows up as a NullPointerException
     * when createViewModel() calls get() on it.
     */
    public DriverOffBoardingViewModelFactory(Provider<OnboardingSubmitUseCase> onboardingSubmitProvider, Provider<PersonalDetailSubmitter> personalDetailSubmitterProvider, Provider<WithdrawAvailabilityChecker> withdrawAvailabilityProvider, Provider<TransferEligibilityChecker> transferEligibilityProvider, Provider<EventSink> eventSinkProvider, Provider<LocationSettingsController> locationSettingsProvider, Provider<CoroutineContextProvider> resourceProvider, Provider<DriverAccountInfoUseCase> driverAccountInfoProvider, Provider<WithdrawPreferenceStore> withdrawPreferenceProvider, Provider<FetchOnboardingStatusUseCase> fetchOnboardingProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<PriceTransformer> priceFormatterProvider, Provider<OffboardingRepository> offboardingRepositoryProvider) {
        this.onboardingSubmitProvider = onboardingSubmitProvider;
        this.personalDetailSubmitterProvider = personalDetailSubmitterProvider;
        this.withdrawAvailabilityProvider = withdrawAvailabilityProvider;
        this.transferEligibilityProvider = transferEligibilityProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.locationSettingsProvider = locationSettingsProvider;
        this.resourceProvider = resourceProvider;
        this.driverAccountInfoProvider = driverAccountInfoProvider;
        this.withdrawPreferenceProvider = withdrawPreferenceProvider;
        this.fetchOnboardingProvider = fetchOnboardingProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.offboardingRepositoryProvider = offboardingRepositoryProvider;
    }

    public DriverOffBoardingViewModel createViewModel() {
        // Arguments are positional, so their order must match newViewModel's fourteen parameters.
        // Java evaluates them left to right, so any side effect of a provider's get() happens in
        // the listed order.
        return newViewModel(
                this.onboardingSubmitProvider.get(),
                this.personalDetailSubmitterProvider.get(),
                this.withdrawAvailabilityProvider.get(),
                this.transferEligibilityProvider.get(),
                this.eventSinkProvider.get(),
                this.locationSettingsProvider.get(),
                this.resourceProvider.get(),
                this.driverAccountInfoProvider.get(),
                this.withdrawPreferenceProvider.get(),
                this.fetchOnboardingProvider.get(),
                this.loginRepositoryProvider.get(),
                this.onboardingRepositoryProvider.get(),
                this.priceFormatterProvider.get(),
                this.offboardingRepositoryProvider.get()
        );
    }

    /**
     * Static entry point equivalent to the constructor, taking the same fourteen providers in the
     * same order and returning a new factory on each call.
     */
    public static DriverOffBoardingViewModelFactory create(Provider<OnboardingSubmitUseCase> onboardingSubmitProvider, Provider<PersonalDetailSubmitter> personalDetailSubmitterProvider, Provider<WithdrawAvailabilityChecker> withdrawAvailabilityProvider, Provider<TransferEligibilityChecker> transferEligibilityProvider, Provider<EventSink> eventSinkProvider, Provider<LocationSettingsController> locationSettingsProvider, Provider<CoroutineContextProvider> resourceProvider, Provider<DriverAccountInfoUseCase> driverAccountInfoProvider, Provider<WithdrawPreferenceStore> withdrawPreferenceProvider, Provider<FetchOnboardingStatusUseCase> fetchOnboardingProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<PriceTransformer> priceFormatterProvider, Provider<OffboardingRepository> offboardingRepositoryProvider) {
        return new DriverOffBoardingViewModelFactory(onboardingSubmitProvider, personalDetailSubmitterProvider, withdrawAvailabilityProvider, transferEligibilityProvider, eventSinkProvider, locationSettingsProvider, resourceProvider, driverAccountInfoProvider, withdrawPreferenceProvider, fetchOnboardingProvider, loginRepositoryProvider, onboardingRepositoryProvider, priceFormatterProvider, offboardingRepositoryProvider);
    }

    /**
     * Parameter names end in Repository even where the type is a use case, checker, store or
     * controller; only the types decide what is passed.
     */
    public static DriverOffBoardingViewModel newViewModel(OnboardingSubmitUseCase onboardingSubmitRepository, PersonalDetailSubmitter personalDetailSubmitterRepository, WithdrawAvailabilityChecker withdrawAvailabilityRepository, TransferEligibilityChecker transferEligibilityRepository, EventSink eventSinkRepository, LocationSettingsController locationSettingsRepository, CoroutineContextProvider resourceProvider, DriverAccountInfoUseCase driverAccountInfoRepository, WithdrawPreferenceStore withdrawPreferenceRepository, FetchOnboardingStatusUseCase fetchOnboardingRepository, ILoginRepository loginRepositoryRepository, OnboardingRepository onboardingRepositoryRepository, PriceTransformer priceFormatterRepository, OffboardingRepository offboardingRepositoryRepository) {
        return new DriverOffBoardingViewModel(onboardingSubmitRepository, personalDetailSubmitterRepository, withdrawAvailabilityRepository, transferEligibilityRepository, eventSinkRepository, locationSettingsRepository, resourceProvider, driverAccountInfoRepository, withdrawPreferenceRepository, fetchOnboardingRepository, loginRepositoryRepository, onboardingRepositoryRepository, priceFormatterRepository, offboardingRepositoryRepository);
    }

    /**
     * Returns Object because Factory is implemented without a type argument; callers receive a new
     * DriverOffBoardingViewModel each time and must cast it.
     */
    @Override
    public Object get() {
        return createViewModel();
    }
}
