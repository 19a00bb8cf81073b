package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.main.mvp.ui.InAppMessageActivity;
import com.garterio.driver.main.viewmodel.InAppMessageViewModel;

/**
 * Static setters for the in-app message activity's view model and logger fields.
 */
public final class InAppMessageActivityInjector implements MembersInjector<InAppMessageActivity> {
    public static void injectViewModel(InAppMessageActivity instance, InAppMessageViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAppLogger(InAppMessageActivity instance, DriverAppLogger appLogger) {
        instance.appLogger = appLogger;
    }
}
