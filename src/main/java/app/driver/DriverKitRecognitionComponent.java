/*
 * Activity-scoped interface whose single method takes a DriverKitRecognitionActivity, so an
 * implementation can set that activity's injected members.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.driverbagrecognition.DriverKitRecognitionActivity;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface DriverKitRecognitionComponent {
    void inject(final DriverKitRecognitionActivity driverKitRecognitionActivity);
}
