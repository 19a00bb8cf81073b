package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_home.mvp.ui.activity.DriveRouteSDKActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * One instance of each ActivityScope binding is kept per built component.
 */
@ActivityScope
public interface DriveRouteSdkActivityComponent {

    void inject(DriveRouteSDKActivity activity);

    /**
     * Both the app component and the activity module must be set before build().
     */
    interface ActivityComponentBuilder {

        DriveRouteSdkActivityComponent.ActivityComponentBuilder appComponent(AppComponent appComponent);

        DriveRouteSdkActivityComponent.ActivityComponentBuilder activityModule(ActivityModule module);

        DriveRouteSdkActivityComponent build();
    }
}
