/*
 * Activity-scoped component that injects SettingListFragment and declares no builder of its own.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.view.SettingListFragment;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface SettingListComponent {
    void inject(SettingListFragment fragment);
}
