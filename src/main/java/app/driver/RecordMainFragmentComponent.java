package app.driver;

import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListFragment;
import com.garterio.driver.module_record.mvvm.recordorderlist.RecordMainFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * One activity scope covers the record main fragment and the order list fragment.
 */
@ActivityScope
public interface RecordMainFragmentComponent {
    void injectOrderList(final OrderListFragment orderListFragment);

    void injectMain(final RecordMainFragment recordMainFragment);

    /**
     * Only the AppComponent is required before build().
     */
    interface RecordMainComponentBuilder {
        RecordMainComponentBuilder bindAppComponent(final AppComponent p0);

        RecordMainFragmentComponent build();
    }
}
