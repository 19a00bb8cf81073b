/*
 * Activity-scoped interface with one inject method for RecordOrderDetailRoutingActivity, plus a
 * builder whose only input is an AppComponent.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.ui.RecordOrderDetailRoutingActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface RecordOrderDetailRoutingComponent {
    void inject(final RecordOrderDetailRoutingActivity recordOrderDetailRoutingActivity);

    /**
     * bindAppComponent returns the builder, so it chains straight into build().
     */
    interface RecordOrderDetailRoutingComponentBuilder {
        RecordOrderDetailRoutingComponentBuilder bindAppComponent(final AppComponent p0);

        RecordOrderDetailRoutingComponent build();
    }
}
