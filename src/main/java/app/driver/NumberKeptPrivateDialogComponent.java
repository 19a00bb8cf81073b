package app.driver;

import com.garterio.driver.module_record.mvvm.recordkeptprivate.NumberKeptPrivateDialog;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Activity-scoped component used for a dialog rather than an activity.
 */
@ActivityScope
public interface NumberKeptPrivateDialogComponent {
    void inject(final NumberKeptPrivateDialog numberKeptPrivateDialog);

    /**
     * Only the AppComponent is bound here.
     */
    interface NumberKeptPrivateComponentBuilder {
        NumberKeptPrivateComponentBuilder bindAppComponent(final AppComponent p0);

        /** The same binding under the name NumberKeptPrivateDialog calls. */
        default NumberKeptPrivateComponentBuilder appComponent(final AppComponent appComponent) {
            return bindAppComponent(appComponent);
        }

        NumberKeptPrivateDialogComponent build();
    }
}
