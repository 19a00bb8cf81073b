/*
 * Activity-scoped injection contract for four order-edit fragments, each with its own inject
 * method. A nested builder takes an AppComponent and then builds the component.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.orderedit.OrderEditDetailFragment;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditOngoingOrderListFragment;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditOngoingOrderListPageFragment;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditSummaryFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface OrderEditComponent {
    void injectDetail(final OrderEditDetailFragment fragment);

    void injectSummary(final OrderEditSummaryFragment fragment);

    void injectOngoingOrderList(final OrderEditOngoingOrderListFragment fragment);

    void injectOngoingOrderListPage(final OrderEditOngoingOrderListPageFragment fragment);

    /**
     * bindAppComponent returns the builder, so bindAppComponent(app).build() can be chained; this
     * builder offers no other bind method.
     */
    interface OrderEditComponentBuilder {
        OrderEditComponentBuilder bindAppComponent(final AppComponent p0);

        OrderEditComponent build();
    }
}
