/*
 * Activity-scoped interface with one inject method taking an IMImagePreviewActivity, whose members
 * an implementation fills.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewActivity;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface ImagePreviewComponent {
    void inject(final IMImagePreviewActivity imImagePreviewActivity);
}
