package app.driver;

import com.garterio.common_android.camera.ui.InAppCameraActivity;
import com.garterio.common_android.camera.ui.TakePhotoFragment;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Activity-scoped component: scoped bindings live once per component, and it needs both the
 * activity module and the app component to build.
 */
@ActivityScope
public interface CameraActivityComponent {

    void injectInAppCameraActivity(InAppCameraActivity inAppCameraActivity);

    void injectTakePhotoFragment(TakePhotoFragment takePhotoFragment);

    interface Builder {
        Builder activityModule(ActivityModule activityModule);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both the activity module and the app component should be supplied before build().
         */
        CameraActivityComponent build();
    }
}
