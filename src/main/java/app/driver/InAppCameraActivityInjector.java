/*
 * Injects a DriverLogger into an InAppCameraActivity by assigning its appLogger field directly,
 * with no null check.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.common_android.camera.ui.InAppCameraActivity;

public final class InAppCameraActivityInjector {

    public static void injectAppLogger(InAppCameraActivity instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }
}
