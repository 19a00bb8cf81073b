/*
 * Activity-scoped interface for injecting RecordOrderPhotoActivity. It is built through a builder
 * that accepts an AppComponent and an ActivityModule.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface RecordOrderPhotoComponent {
    void inject(final RecordOrderPhotoActivity recordOrderPhotoActivity);

    /**
     * build() is listed first, but the bind methods still return the builder, so they chain before
     * it.
     */
    interface RecordOrderPhotoComponentBuilder {
        RecordOrderPhotoComponent build();

        RecordOrderPhotoComponentBuilder bindAppComponent(final AppComponent p0);

        RecordOrderPhotoComponentBuilder bindActivityModule(final ActivityModule p0);
    }
}
