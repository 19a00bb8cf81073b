/*
 * Sets the activity's location store, account service, event sink and logger through static
 * helpers. Each method writes exactly one field on the given activity by direct assignment and
 * overwrites any earlier value, so the activity must be non-null.
 */
package app.driver;

import com.garterio.app_common.web.WebViewActivity;

import dagger.MembersInjector;

public final class WebViewActivityInjector {
    public static void injectLocationTempStoreRepository(WebViewActivity activity, LocationStore locationTempStoreRepository) {
        activity.locationTempStoreRepository = locationTempStoreRepository;
    }

    public static void injectDriverAccountRepository(WebViewActivity activity, DriverAccountService driverAccountRepository) {
        activity.driverAccountRepository = driverAccountRepository;
    }

    public static void injectSensorTrackHandler(WebViewActivity activity, EventSink sensorTrackHandler) {
        activity.sensorTrackHandler = sensorTrackHandler;
    }

    public static void injectAppLogger(WebViewActivity activity, DriverLogger appLogger) {
        activity.appLogger = appLogger;
    }

}
