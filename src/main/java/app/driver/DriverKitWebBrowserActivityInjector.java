package app.driver;

import com.garterio.app_common.web.driverkit.DriverKitWebBrowserActivity;

import app.driver.aqv;
import app.driver.lqe;

public final class DriverKitWebBrowserActivityInjector implements lqe<DriverKitWebBrowserActivity> {
    /**
     * Sets the activity's factory field, which must happen before the activity creates its view
     * model.
     */
    public static void injectViewModelFactory(final DriverKitWebBrowserActivity activity, final aqv.OO00 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
