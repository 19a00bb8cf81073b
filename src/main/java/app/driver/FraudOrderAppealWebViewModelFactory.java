/*
 * Produces a FraudOrderAppealWebViewModel whose only dependency is a logger. get forwards to
 * provideViewModel, which reads the logger provider on each call and passes it to newInstance, so
 * nothing is cached. create is a static shortcut for the constructor.
 */
package app.driver;

import com.garterio.app_common.web.fraud_enforcement.FraudOrderAppealWebViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FraudOrderAppealWebViewModelFactory implements Factory {
    private final Provider<DriverLogger> appLoggerProvider;

    public FraudOrderAppealWebViewModelFactory(Provider<DriverLogger> appLoggerProvider) {
        this.appLoggerProvider = appLoggerProvider;
    }

    @Override
    public Object get() {
        return provideViewModel();
    }

    public FraudOrderAppealWebViewModel provideViewModel() {
        return newInstance(appLoggerProvider.get());
    }

    public static FraudOrderAppealWebViewModelFactory create(Provider<DriverLogger> appLoggerProvider) {
        return new FraudOrderAppealWebViewModelFactory(appLoggerProvider);
    }

    public static FraudOrderAppealWebViewModel newInstance(DriverLogger appLogger) {
        return new FraudOrderAppealWebViewModel(appLogger);
    }
}
