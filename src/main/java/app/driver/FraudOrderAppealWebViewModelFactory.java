package app.driver;

import com.garterio.app_common.web.fraud_enforcement.FraudOrderAppealWebViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() call builds a new FraudOrderAppealWebViewModel with the logger current at that time.
 */
public final class FraudOrderAppealWebViewModelFactory implements Factory {
    private final Provider<Logger5> appLoggerProvider;

    public FraudOrderAppealWebViewModelFactory(Provider<Logger5> appLoggerProvider) {
        this.appLoggerProvider = appLoggerProvider;
    }

    @Override
    public Object get() {
        return provideViewModel();
    }

    public FraudOrderAppealWebViewModel provideViewModel() {
        return newInstance(appLoggerProvider.get());
    }

    public static FraudOrderAppealWebViewModelFactory create(Provider<Logger5> appLoggerProvider) {
        return new FraudOrderAppealWebViewModelFactory(appLoggerProvider);
    }

    /**
     * Builds directly from a logger, without going through a provider.
     */
    public static FraudOrderAppealWebViewModel newInstance(Logger5 appLogger) {
        return new FraudOrderAppealWebViewModel(appLogger);
    }
}
