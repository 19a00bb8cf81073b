/*
 * Declares the activity-scoped component that injects PrivacyPolicyAcknowledgementDialog. Its
 * builder takes only the app-wide component, and PrivacyPolicyAcknowledgementComponentFactory
 * implements both.
 */
package app.driver;

import com.garterio.driver.main.privacy_policy.PrivacyPolicyAcknowledgementDialog;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface PrivacyPolicyAcknowledgementComponent {

    void inject(PrivacyPolicyAcknowledgementDialog dialog);

    interface PrivacyPolicyAcknowledgementComponentBuilder {
        PrivacyPolicyAcknowledgementComponent build();

        PrivacyPolicyAcknowledgementComponentBuilder setAppComponent(AppComponent appComponent);
    }
}
