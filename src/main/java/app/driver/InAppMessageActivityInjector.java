/*
 * Fills the view model and logger fields of InAppMessageActivity. injectMembers takes one value
 * from each provider, view model first, and passes it to a static setter that writes the field
 * directly. The setters can also be called on their own with ready values.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.main.mvp.ui.InAppMessageActivity;
import com.garterio.driver.main.viewmodel.InAppMessageViewModel;

public final class InAppMessageActivityInjector implements MembersInjector<InAppMessageActivity> {
    private final javax.inject.Provider<InAppMessageViewModel> viewModelProvider;
    private final javax.inject.Provider<DriverLogger> appLoggerProvider;

    public InAppMessageActivityInjector(javax.inject.Provider<InAppMessageViewModel> viewModelProvider,
            javax.inject.Provider<DriverLogger> appLoggerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    @Override
    public void injectMembers(InAppMessageActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
        injectAppLogger(instance, appLoggerProvider.get());
    }

    /**
     * Plain assignment with no null check, so a null view model is stored as is.
     */
    public static void injectViewModel(InAppMessageActivity instance, InAppMessageViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAppLogger(InAppMessageActivity instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }
}
