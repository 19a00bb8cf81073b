package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;

import app.driver.lqh;
import app.driver.lty;

/**
 * Eleven providers, including the login repository from the global driver domain, all resolved on
 * every creation.
 */
public final class DriverProfileViewModelFactory implements lqh {
    private final lty<EventSink> eventSinkProvider;
    private final lty<FlagStore4> flagStoreProvider;
    private final lty<ProfileRepository> profileRepositoryProvider;
    private final lty<DriverAccountService> accountServiceProvider;
    private final lty<ILoginRepository> loginRepositoryProvider;
    private final lty<OnboardingRepository> onboardingRepositoryProvider;
    private final lty<OnboardingStatusChecker> onboardingStatusCheckerProvider;
    private final lty<ProfileStateMapper> profileStateMapperProvider;
    private final lty<CoroutineContextProvider> resourceProvider;
    private final lty<SettingsStore2> settingsProvider;
    private final lty<Logger5> loggerProvider;

    public DriverProfileViewModelFactory(lty<EventSink> eventSinkProvider, lty<FlagStore4> flagStoreProvider, lty<ProfileRepository> profileRepositoryProvider, lty<DriverAccountService> accountServiceProvider, lty<ILoginRepository> loginRepositoryProvider, lty<OnboardingRepository> onboardingRepositoryProvider, lty<OnboardingStatusChecker> onboardingStatusCheckerProvider, lty<ProfileStateMapper> profileStateMapperProvider, lty<CoroutineContextProvider> resourceProvider, lty<SettingsStore2> settingsProvider, lty<Logger5> loggerProvider) {
        this.eventSinkProvider = eventSinkProvider;
        this.flagStoreProvider = flagStoreProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
        this.onboardingStatusCheckerProvider = onboardingStatusCheckerProvider;
        this.profileStateMapperProvider = profileStateMapperProvider;
        this.resourceProvider = resourceProvider;
        this.settingsProvider = settingsProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Providers are resolved in the exact constructor order of DriverProfileViewModel; the flag
     * store and settings store must not be swapped.
     */
    public DriverProfileViewModel createViewModel() {
        return newViewModel(
                this.eventSinkProvider.get(),
                this.flagStoreProvider.get(),
                this.profileRepositoryProvider.get(),
                this.accountServiceProvider.get(),
                this.loginRepositoryProvider.get(),
                this.onboardingRepositoryProvider.get(),
                this.onboardingStatusCheckerProvider.get(),
                this.profileStateMapperProvider.get(),
                this.resourceProvider.get(),
                this.settingsProvider.get(),
                this.loggerProvider.get()
        );
    }

    /**
     * Static creator mirroring the constructor argument list.
     */
    public static DriverProfileViewModelFactory create(lty<EventSink> eventSinkProvider, lty<FlagStore4> flagStoreProvider, lty<ProfileRepository> profileRepositoryProvider, lty<DriverAccountService> accountServiceProvider, lty<ILoginRepository> loginRepositoryProvider, lty<OnboardingRepository> onboardingRepositoryProvider, lty<OnboardingStatusChecker> onboardingStatusCheckerProvider, lty<ProfileStateMapper> profileStateMapperProvider, lty<CoroutineContextProvider> resourceProvider, lty<SettingsStore2> settingsProvider, lty<Logger5> loggerProvider) {
        return new DriverProfileViewModelFactory(eventSinkProvider, flagStoreProvider, profileRepositoryProvider, accountServiceProvider, loginRepositoryProvider, onboardingRepositoryProvider, onboardingStatusCheckerProvider, profileStateMapperProvider, resourceProvider, settingsProvider, loggerProvider);
    }

    /**
     * Passes resolved dependencies straight through; parameter names ending in Repository do not
     * imply repository types.
     */
    public static DriverProfileViewModel newViewModel(EventSink eventSinkRepository, FlagStore4 flagStoreRepository, ProfileRepository profileRepositoryRepository, DriverAccountService accountServiceRepository, ILoginRepository loginRepositoryRepository, OnboardingRepository onboardingRepositoryRepository, OnboardingStatusChecker onboardingStatusChecker, ProfileStateMapper profileStateMapper, CoroutineContextProvider resourceProvider, SettingsStore2 settingsRepository, Logger5 loggerRepository) {
        return new DriverProfileViewModel(eventSinkRepository, flagStoreRepository, profileRepositoryRepository, accountServiceRepository, loginRepositoryRepository, onboardingRepositoryRepository, onboardingStatusChecker, profileStateMapper, resourceProvider, settingsRepository, loggerRepository);
    }

    /**
     * Provider entry point; builds a new view model each time.
     */
    @Override
    public Object get() {
        return createViewModel();
    }
}
