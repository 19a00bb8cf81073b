/*
 * Sets the activity's sensorTrackHandler field directly to the given EventSink, on an already
 * constructed activity.
 */
package app.driver;


import com.garterio.driver.module_home.mvvm.ui.DepositHPayWebViewActivity;

public final class DepositHPayWebViewActivityMembersInjector {

    public static void injectSensorTrackHandler(DepositHPayWebViewActivity instance, EventSink sensorTrackHandler) {
        instance.sensorTrackHandler = sensorTrackHandler;
    }
}
