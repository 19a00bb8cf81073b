/*
 * Writes the view model factory, driver account repository and logger into a
 * WebTaskDetailActivity. injectMembers pulls one value from each provider per call.
 * WebTaskComponent skips injectMembers and calls the static setters directly.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_task.mvp.ui.WebTaskDetailActivity;

public final class WebTaskDetailActivityMembersInjector implements MembersInjector<WebTaskDetailActivity> {
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final javax.inject.Provider<DriverAccountService> driverAccountRepositoryProvider;
    private final javax.inject.Provider<DriverLogger> appLoggerProvider;

    public WebTaskDetailActivityMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            javax.inject.Provider<DriverAccountService> driverAccountRepositoryProvider, javax.inject.Provider<DriverLogger> appLoggerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.driverAccountRepositoryProvider = driverAccountRepositoryProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    /**
     * Calls each provider once per injection, in field order. A provider that throws leaves the
     * later fields unset.
     */
    @Override
    public void injectMembers(WebTaskDetailActivity instance) {
        setViewModelFactory(instance, viewModelFactoryProvider.get());
        setDriverAccountRepository(instance, driverAccountRepositoryProvider.get());
        setAppLogger(instance, appLoggerProvider.get());
    }

    /**
     * A plain field write with no check, so a null factory is stored as given.
     */
    public static void setViewModelFactory(WebTaskDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setDriverAccountRepository(WebTaskDetailActivity instance, DriverAccountService driverAccountRepository) {
        instance.driverAccountRepository = driverAccountRepository;
    }

    public static void setAppLogger(WebTaskDetailActivity instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }
}
