/*
 * Declares an ActivityScope contract that fills a TargetDialog's fields, plus a Builder through
 * which an AppComponent is supplied before build returns the component.
 */
package app.driver;

import com.garterio.app_common.customview.TargetDialog;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Component for TargetDialog
 */
@ActivityScope
public interface TargetDialogComponent {

  void inject(TargetDialog targetDialog);

    interface Builder {

        Builder setComponent(AppComponent component);

        Builder appComponent(AppComponent component);

        TargetDialogComponent build();
    }
}
