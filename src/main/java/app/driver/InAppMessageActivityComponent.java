/*
 * Declares the Dagger component that injects InAppMessageActivity, with a builder that takes an
 * activity module and the app-wide component. The two default methods only forward to the setters
 * and return the same builder, so either name works in a call chain.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.main.mvp.ui.InAppMessageActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface InAppMessageActivityComponent {
    void inject(InAppMessageActivity activity);

    interface InAppMessageActivityComponentBuilder {
        InAppMessageActivityComponentBuilder setActivityModule(ActivityModule activityModule);

        InAppMessageActivityComponentBuilder setAppComponent(AppComponent appComponent);

        InAppMessageActivityComponent build();

        /** setAppComponent under the name InAppMessageActivity calls. */
        default InAppMessageActivityComponentBuilder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }

        /** setActivityModule under the name InAppMessageActivity calls. */
        default InAppMessageActivityComponentBuilder activityModule(ActivityModule activityModule) {
            return setActivityModule(activityModule);
        }
    }
}
