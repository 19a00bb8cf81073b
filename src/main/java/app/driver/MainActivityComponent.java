/*
 * Declares the Dagger component that injects MainActivity. Its builder collects an activity
 * module, the view contract instance and the app-wide component before build.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.splash.MainActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface MainActivityComponent {

    void inject(MainActivity activity);

    interface MainActivityComponentBuilder {

        MainActivityComponentBuilder setActivityModule(ActivityModule activityModule);

        MainActivityComponent build();

        MainActivityComponentBuilder setView(MainActivityContract.MainActivityViewContract view);

        MainActivityComponentBuilder setAppComponent(AppComponent appComponent);
    }
}
