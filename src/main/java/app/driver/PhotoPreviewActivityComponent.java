package app.driver;

import com.garterio.driver.module_record.mvvm.chat.preview.PhotoPreviewActivity;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Activity-scoped injector for the photo preview activity.
 */
@ActivityScope
public interface PhotoPreviewActivityComponent {
    void inject(final PhotoPreviewActivity photoPreviewActivity);
}
