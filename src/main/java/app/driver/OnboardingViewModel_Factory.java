package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel;

/**
 * Factory for OnboardingViewModel. It holds eight providers in constructor order.
 */
public final class OnboardingViewModel_Factory implements Factory {
    private final Provider<FetchOnboardingStatusUseCase> fetchStatusUseCaseProvider;
    private final Provider<OnboardingRepository> onboardingRepositoryProvider;
    private final Provider<ILoginRepository> loginRepositoryProvider;
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<TimeProvider> timeSourceProvider;
    private final Provider<DriverLogger> loggerProvider;
    private final Provider<Triple3Holder> tripleHolderProvider;
    private final Provider<DriverAccountService> accountServiceProvider;

    public OnboardingViewModel_Factory(Provider<FetchOnboardingStatusUseCase> fetchStatusUseCaseProvider,
                                       Provider<OnboardingRepository> onboardingRepositoryProvider,
                                       Provider<ILoginRepository> loginRepositoryProvider,
                                       Provider<EventSink> eventSinkProvider,
                                       Provider<TimeProvider> timeSourceProvider,
                                       Provider<DriverLogger> loggerProvider,
                                       Provider<Triple3Holder> tripleHolderProvider,
                                       Provider<DriverAccountService> accountServiceProvider) {
        this.fetchStatusUseCaseProvider = fetchStatusUseCaseProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.loggerProvider = loggerProvider;
        this.tripleHolderProvider = tripleHolderProvider;
        this.accountServiceProvider = accountServiceProvider;
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    /**
     * All eight providers are read on every call, so each view model gets whatever they hand out
     * at that moment; nothing is cached here.
     */
    public OnboardingViewModel createViewModel() {
        return newInstance(fetchStatusUseCaseProvider.get(), onboardingRepositoryProvider.get(), loginRepositoryProvider.get(),
                eventSinkProvider.get(), timeSourceProvider.get(), loggerProvider.get(), tripleHolderProvider.get(), accountServiceProvider.get());
    }

    public static OnboardingViewModel_Factory create(Provider<FetchOnboardingStatusUseCase> fetchStatusUseCaseProvider,
                                                     Provider<OnboardingRepository> onboardingRepositoryProvider,
                                                     Provider<ILoginRepository> loginRepositoryProvider,
                                                     Provider<EventSink> eventSinkProvider,
                                                     Provider<TimeProvider> timeSourceProvider,
                                                     Provider<DriverLogger> loggerProvider,
                                                     Provider<Triple3Holder> tripleHolderProvider,
                                                     Provider<DriverAccountService> accountServiceProvider) {
        return new OnboardingViewModel_Factory(fetchStatusUseCaseProvider, onboardingRepositoryProvider, loginRepositoryProvider,
                eventSinkProvider, timeSourceProvider, loggerProvider, tripleHolderProvider, accountServiceProvider);
    }

    /**
     * The parameter order must match the view model constructor. Several of the types are
     * distinct, so swapping two of those would fail to compile rather than pass silently.
     */
    public static OnboardingViewModel newInstance(FetchOnboardingStatusUseCase fetchStatusUseCase,
                                                  OnboardingRepository onboardingRepository,
                                                  ILoginRepository loginRepository,
                                                  EventSink eventSink,
                                                  TimeProvider timeProvider,
                                                  DriverLogger logger,
                                                  Triple3Holder tripleHolder,
                                                  DriverAccountService accountService) {
        return new OnboardingViewModel(fetchStatusUseCase, onboardingRepository, loginRepository, eventSink,
                timeProvider, logger, tripleHolder, accountService);
    }
}
