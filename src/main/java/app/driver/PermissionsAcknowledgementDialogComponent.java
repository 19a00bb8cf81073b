/*
 * Declares the activity-scoped Dagger component that injects PermissionsAcknowledgementDialog. Its
 * builder needs only the app-wide component.
 */
package app.driver;

import com.garterio.driver.main.privacy_policy.PermissionsAcknowledgementDialog;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface PermissionsAcknowledgementDialogComponent {
    void inject(PermissionsAcknowledgementDialog permissionsAcknowledgementDialog);

    interface PermissionsAcknowledgementComponentBuilder {
        PermissionsAcknowledgementDialogComponent build();

        PermissionsAcknowledgementComponentBuilder setAppComponent(AppComponent appComponent);
    }
}
