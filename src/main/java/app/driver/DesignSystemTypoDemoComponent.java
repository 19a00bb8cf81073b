/*
 * Declares an activity-scoped component contract: a Builder takes an AppComponent and an
 * ActivityModule and builds it, and inject fills a DesignSystemTypoDemoActivity's fields.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.designsystem.DesignSystemTypoDemoActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface DesignSystemTypoDemoComponent {

    void inject(DesignSystemTypoDemoActivity designSystemTypoDemoActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activityModule(ActivityModule activityModule);

        DesignSystemTypoDemoComponent build();
    }
}
