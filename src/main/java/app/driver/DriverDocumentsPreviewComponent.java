/*
 * Activity-scoped injection component for DriverDocumentsPreviewActivity: a Builder collects the
 * AppComponent and ActivityModule, build() yields the component, and inject fills that activity's
 * dependencies.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.DriverDocumentsPreviewActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface DriverDocumentsPreviewComponent {

    void inject(DriverDocumentsPreviewActivity driverDocumentsPreviewActivity);

    interface Builder {
        /**
         * Each setter returns the Builder, so the calls chain straight into build().
         */
        Builder setAppComponent(AppComponent appComponent);

        Builder setActivityModule(ActivityModule activityModule);

        /** The same two setters under the names the activity calls (appComponent, activityModule). */
        Builder appComponent(AppComponent appComponent);

        Builder activityModule(ActivityModule activityModule);

        DriverDocumentsPreviewComponent build();
    }
}
