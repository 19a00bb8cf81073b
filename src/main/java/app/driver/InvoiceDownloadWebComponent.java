/*
 * Activity-scoped injection component for InvoiceDownloadWebActivity, built from the AppComponent
 * and ActivityModule; inject fills that activity's dependencies.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.InvoiceDownloadWebActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface InvoiceDownloadWebComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activityModule(ActivityModule activityModule);

        InvoiceDownloadWebComponent build();
    }

    void inject(InvoiceDownloadWebActivity activity);
}
