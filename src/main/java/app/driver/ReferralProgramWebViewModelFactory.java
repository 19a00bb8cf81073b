package app.driver;

import androidx.lifecycle.SavedStateHandle;

import com.garterio.app_common.web.referral.ReferralProgramWebViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;

import javax.inject.Provider;

/**
 * Holds the providers ReferralProgramWebViewModel needs besides its SavedStateHandle. Nothing is
 * resolved until a view model is created; each creation resolves every provider anew.
 */
public final class ReferralProgramWebViewModelFactory {
    private final Provider<? extends DriverLogger> appLoggerProvider;
    private final Provider<OnboardingRepository> onboardingRepositoryProvider;
    private final Provider<ILoginRepository> loginRepositoryProvider;

    public ReferralProgramWebViewModelFactory(Provider<? extends DriverLogger> appLoggerProvider,
            Provider<OnboardingRepository> onboardingRepositoryProvider,
            Provider<ILoginRepository> loginRepositoryProvider) {
        this.appLoggerProvider = appLoggerProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    public ReferralProgramWebViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return newInstance(savedStateHandle, appLoggerProvider.get(), onboardingRepositoryProvider.get(),
                loginRepositoryProvider.get());
    }

    public static ReferralProgramWebViewModelFactory create(Provider<? extends DriverLogger> appLoggerProvider,
            Provider<OnboardingRepository> onboardingRepositoryProvider,
            Provider<ILoginRepository> loginRepositoryProvider) {
        return new ReferralProgramWebViewModelFactory(appLoggerProvider, onboardingRepositoryProvider,
                loginRepositoryProvider);
    }

    public static ReferralProgramWebViewModel newInstance(SavedStateHandle savedStateHandle, DriverLogger logger,
            OnboardingRepository onboardingRepository, ILoginRepository loginRepository) {
        return new ReferralProgramWebViewModel(savedStateHandle, logger, onboardingRepository, loginRepository);
    }
}
