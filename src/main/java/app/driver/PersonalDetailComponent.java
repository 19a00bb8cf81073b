/*
 * Activity-scoped injection component for PersonalDetailActivity; its Builder takes the
 * AppComponent and ActivityModule, and the default methods appComponent and activityModule only
 * forward to the set-prefixed setters, so both namings reach the same builder input.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvp.ui.view.PersonalDetailActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface PersonalDetailComponent {
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setActivityModule(ActivityModule activityModule);

        /** setAppComponent under the name PersonalDetailActivity calls. */
        default Builder appComponent(AppComponent appComponent) {
            // Returns the result of setAppComponent, so chaining behaves exactly as with that
            // setter.
            return setAppComponent(appComponent);
        }

        /** setActivityModule under the name PersonalDetailActivity calls. */
        default Builder activityModule(ActivityModule activityModule) {
            return setActivityModule(activityModule);
        }

        PersonalDetailComponent build();
    }

    void inject(PersonalDetailActivity personalDetailActivity);

}
