package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Activity-scoped injector for the send bill activity.
 */
@ActivityScope
public interface RecordSendBillActivityComponent {
    void inject(final RecordSendBillActivity recordSendBillActivity);

    /**
     * Takes the AppComponent and an ActivityModule before build().
     */
    interface RecordSendBillComponentBuilder {
        RecordSendBillActivityComponent build();

        RecordSendBillComponentBuilder bindAppComponent(final AppComponent p0);

        RecordSendBillComponentBuilder bindActivityModule(final ActivityModule p0);
    }
}
