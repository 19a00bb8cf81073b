/*
 * Activity-scoped injection component for GetMoneyActivity, built from the AppComponent and
 * ActivityModule; inject fills that activity's dependencies.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvp.ui.view.GetMoneyActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface GetMoneyComponent {

    void inject(GetMoneyActivity getMoneyActivity);

    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setActivityModule(ActivityModule activityModule);

        GetMoneyComponent build();
    }
}
