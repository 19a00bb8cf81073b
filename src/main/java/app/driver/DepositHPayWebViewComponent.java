/*
 * Declares an activity-scoped injector for DepositHPayWebViewActivity. Its nested Builder takes an
 * ActivityModule and an AppComponent, and build returns a component whose inject fills that
 * activity.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_home.mvvm.ui.DepositHPayWebViewActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface DepositHPayWebViewComponent {

    interface Builder {
        Builder activityModule(ActivityModule activityModule);

        Builder appComponent(AppComponent appComponent);

        DepositHPayWebViewComponent build();
    }

    void inject(DepositHPayWebViewActivity activity);
}
