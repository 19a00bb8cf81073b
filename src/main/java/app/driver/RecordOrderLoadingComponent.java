/*
 * Activity-scoped interface for injecting RecordOrderLoadingActivity. It is built through a
 * builder that accepts an ActivityModule and an AppComponent.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvvm.orderLoading.RecordOrderLoadingActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface RecordOrderLoadingComponent {
    void inject(final RecordOrderLoadingActivity recordOrderLoadingActivity);

    /**
     * The order these methods are declared in sets no call order; each bind returns the builder
     * for chaining.
     */
    interface RecordOrderLoadingComponentBuilder {
        RecordOrderLoadingComponentBuilder bindActivityModule(final ActivityModule p0);

        RecordOrderLoadingComponent build();

        RecordOrderLoadingComponentBuilder bindAppComponent(final AppComponent p0);
    }
}
