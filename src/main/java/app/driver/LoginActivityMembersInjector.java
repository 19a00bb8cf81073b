package app.driver;

import com.garterio.driver.login.login.LoginActivity;

/** Sets the injected members of LoginActivity, as LoginActivityComponentFactory calls them. */
public final class LoginActivityMembersInjector {
    private LoginActivityMembersInjector() {
    }

    public static void injectLoginPresenter(LoginActivity instance, LoginViewModelFactory value) {
        instance.loginPresenter = value;
    }

    public static void injectFirebasePerformanceTrack(LoginActivity instance, TimerTracker value) {
        instance.firebasePerformanceTrack = value;
    }

    public static void injectRegionConfigUseCase(LoginActivity instance, ClearLaunchCacheUseCase value) {
        instance.regionConfigUseCase = value;
    }

    public static void injectLogger(LoginActivity instance, DriverLogger value) {
        instance.logger = value;
    }

    /** The base screen's sensor tracker, which the login screen's injector sets once more. */
    public static void injectSensorTrackHandler(LoginActivity instance, EventSink value) {
        instance.sensorTrackHandler = value;
    }
}
