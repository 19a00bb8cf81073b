package app.driver;

import com.garterio.app_common.web.driverkit.DriverKitWebBrowserActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class DriverKitWebBrowserActivityMembersInjector {
    /**
     * Sets the activity's factory field, which must happen before the activity creates its view
     * model.
     */
    public static void injectViewModelFactory(final DriverKitWebBrowserActivity activity, final ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
