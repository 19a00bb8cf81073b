/*
 * Builds DriverProfileViewModel for Dagger from eleven providers. The constructor or create()
 * stores them. Each get() call goes to createViewModel(), which reads every provider once, in
 * field order, and passes the values to newViewModel, which calls the view model's constructor.
 * Nothing is cached, so each get() returns a new view model built from whatever the providers
 * yield at that moment.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverProfileViewModelFactory implements Factory {
    /**
     * Field order is the order of every parameter list in this class and of the view model's
     * constructor.
     */
    private final Provider<EventSink> eventSinkProvider;
    /**
     * flagStoreProvider supplies a FlagRepository; the generic type, not the field name, says what
     * each provider yields.
     */
    private final Provider<FlagRepository> flagStoreProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<DriverAccountService> accountServiceProvider;
    /**
     * ILoginRepository is imported from the login domain package; the other dependency types carry
     * no import and so resolve from app.driver.
     */
    private final Provider<ILoginRepository> loginRepositoryProvider;
    private final Provider<OnboardingRepository> onboardingRepositoryProvider;
    private final Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider;
    private final Provider<ProfileStateMapper> profileStateMapperProvider;
    private final Provider<CoroutineContextProvider> resourceProvider;
    private final Provider<CommonConfigStore> settingsProvider;
    /**
     * loggerProvider yields the DriverLogger, which is passed last.
     */
    private final Provider<DriverLogger> loggerProvider;

    public DriverProfileViewModelFactory(Provider<EventSink> eventSinkProvider, Provider<FlagRepository> flagStoreProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<DriverAccountService> accountServiceProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider, Provider<ProfileStateMapper> profileStateMapperProvider, Provider<CoroutineContextProvider> resourceProvider, Provider<CommonConfigStore> settingsProvider, Provider<DriverLogger> loggerProvider) {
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

    public DriverProfileViewModel createViewModel() {
        // The eleven get() calls run left to right; a provider that throws stops the build before
        // the view model's constructor is reached.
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
     * Takes the same eleven providers in the same order as the constructor and returns a new
     * factory on each call.
     */
    public static DriverProfileViewModelFactory create(Provider<EventSink> eventSinkProvider, Provider<FlagRepository> flagStoreProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<DriverAccountService> accountServiceProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider, Provider<ProfileStateMapper> profileStateMapperProvider, Provider<CoroutineContextProvider> resourceProvider, Provider<CommonConfigStore> settingsProvider, Provider<DriverLogger> loggerProvider) {
        return new DriverProfileViewModelFactory(eventSinkProvider, flagStoreProvider, profileRepositoryProvider, accountServiceProvider, loginRepositoryProvider, onboardingRepositoryProvider, onboardingStatusCheckerProvider, profileStateMapperProvider, resourceProvider, settingsProvider, loggerProvider);
    }

    /**
     * Only onboardingStatusChecker, profileStateMapper and resourceProvider keep their own names
     * here; the rest end in Repository regardless of type.
     */
    public static DriverProfileViewModel newViewModel(EventSink eventSinkRepository, FlagRepository flagStoreRepository, ProfileRepository profileRepositoryRepository, DriverAccountService accountServiceRepository, ILoginRepository loginRepositoryRepository, OnboardingRepository onboardingRepositoryRepository, OnboardingStatusChecker onboardingStatusChecker, ProfileStateMapper profileStateMapper, CoroutineContextProvider resourceProvider, CommonConfigStore settingsRepository, DriverLogger loggerRepository) {
        return new DriverProfileViewModel(eventSinkRepository, flagStoreRepository, profileRepositoryRepository, accountServiceRepository, loginRepositoryRepository, onboardingRepositoryRepository, onboardingStatusChecker, profileStateMapper, resourceProvider, settingsRepository, loggerRepository);
    }

    /**
     * Returns Object because Factory is implemented without a type argument; callers cast the
     * result to DriverProfileViewModel.
     */
    @Override
    public Object get() {
        return createViewModel();
    }
}
