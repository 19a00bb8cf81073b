/*
 * Declares the activity-scoped component that injects PolicyUpdateDialog.
 * PolicyUpdateComponentFactory supplies both its builder and its implementation.
 */
package app.driver;

import com.garterio.driver.main.policyupdate.PolicyUpdateDialog;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface PolicyUpdateDialogComponent {
    void inject(PolicyUpdateDialog dialog);

    interface PolicyUpdateDialogComponentBuilder {
        PolicyUpdateDialogComponentBuilder setAppComponent(AppComponent appComponent);
        PolicyUpdateDialogComponent build();
    }
}
