package app.driver;

import com.garterio.app_common.utils.HtmlUriUtils;

/**
 * Sets HtmlUriUtils' injected fields, one setter per field, under the names
 * SmsVerificationPinComponentFactory calls.
 */
public final class HtmlUtils_MembersInjector {

    public static void injectSensorTrackHandler(HtmlUriUtils instance, EventSink sensorTrackHandler) {
        instance.sensorTrackHandler = sensorTrackHandler;
    }

    public static void injectLoginSession(HtmlUriUtils instance, LoginStateProvider loginSession) {
        instance.loginSession = loginSession;
    }

    public static void injectDriverAccountRepository(HtmlUriUtils instance, DriverAccountService driverAccountRepository) {
        instance.driverAccountRepository = driverAccountRepository;
    }
}
