/*
 * Activity-scoped injection component for MoneyLineRecordActivity; its Builder takes the
 * AppComponent, the ActivityModule and, through presenterModule, the View2 that
 * MoneyLinePresenter's constructor needs.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvp.ui.view.MoneyLineRecordActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface MoneyLineRecordComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activityModule(ActivityModule activityModule);

        Builder presenterModule(MoneyLineContract.View2 view);

        MoneyLineRecordComponent build();
    }

    void inject(MoneyLineRecordActivity activity);
}
