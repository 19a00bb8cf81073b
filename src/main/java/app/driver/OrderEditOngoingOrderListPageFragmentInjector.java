/*
 * Static setters for the view model factory and logger fields of an
 * OrderEditOngoingOrderListPageFragment. Each setter writes its argument straight into the field,
 * and the class itself has no state.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.orderedit.OrderEditOngoingOrderListPageFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class OrderEditOngoingOrderListPageFragmentInjector {

    public OrderEditOngoingOrderListPageFragmentInjector() {
    }

    public static void injectViewModelFactory(OrderEditOngoingOrderListPageFragment instance,
                                     ViewModelProvider.Factory viewModelFactory) {
        // Independent of the logger setter, so the two setters can run in either order.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppLogger(OrderEditOngoingOrderListPageFragment instance,
                              DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }
}
