/*
 * One activity-scoped injection component serving both MyWalletGlobalActivity and
 * MyWalletGlobalFragment, built from the AppComponent and ActivityModule; inject is overloaded,
 * and the target's static type picks the overload.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.MyWalletGlobalActivity;
import com.garterio.driver.module_personal_center.mvvm.view.MyWalletGlobalFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface MyWalletGlobalComponent {
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setActivityModule(ActivityModule activityModule);

        MyWalletGlobalComponent build();

    }

    void inject(MyWalletGlobalFragment activity);

    void inject(MyWalletGlobalActivity activity);

}
