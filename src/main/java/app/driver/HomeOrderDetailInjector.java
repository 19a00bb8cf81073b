/*
 * Declares an activity-scoped injector for the order detail screen, assembled by a nested builder.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface HomeOrderDetailInjector {

    void inject(HomeOrderDetailActivity activity);

    /**
     * Each setter returns the builder, so appComponent and activityModule can be chained ahead of
     * build.
     */
    interface Builder {
        HomeOrderDetailInjector.Builder appComponent(AppComponent appComponent);
        HomeOrderDetailInjector.Builder activityModule(ActivityModule module);
        HomeOrderDetailInjector build();
    }
}
