/*
 * Activity-scoped injection component for SelectLanguageActivity; its Builder takes the
 * AppComponent and ActivityModule, and the default methods appComponent and activityModule just
 * forward to the set-prefixed setters, so either naming feeds the same builder input.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvp.ui.view.SelectLanguageActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface SelectLanguageComponent {
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setActivityModule(ActivityModule activityModule);

        SelectLanguageComponent build();

        /** setAppComponent under the name SelectLanguageActivity calls. */
        default Builder appComponent(AppComponent appComponent) {
            // Returns the result of setAppComponent, so chaining behaves exactly as with that
            // setter.
            return setAppComponent(appComponent);
        }

        /** setActivityModule under the name SelectLanguageActivity calls. */
        default Builder activityModule(ActivityModule activityModule) {
            return setActivityModule(activityModule);
        }
    }

    void inject(SelectLanguageActivity activity);
}
