/*
 * Activity-scoped interface for injecting RecordOrderSignActivity. It is created by a builder that
 * takes an AppComponent and an ActivityModule.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface RecordOrderSignComponent {
    void inject(final RecordOrderSignActivity recordOrderSignActivity);

    /**
     * Each bind method returns the same builder type, so the two inputs can be given in any order
     * before build().
     */
    interface RecordOrderSignComponentBuilder {
        RecordOrderSignComponentBuilder bindAppComponent(final AppComponent p0);

        RecordOrderSignComponent build();

        RecordOrderSignComponentBuilder bindActivityModule(final ActivityModule p0);
    }
}
