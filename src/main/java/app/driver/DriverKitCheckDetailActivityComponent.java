/*
 * Activity-scoped interface whose single method takes a DriverKitCheckDetailActivity, so an
 * implementation can set that activity's injected members.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.driverbagcheck.DriverKitCheckDetailActivity;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface DriverKitCheckDetailActivityComponent {
    void inject(final DriverKitCheckDetailActivity driverKitCheckDetailActivity);
}
