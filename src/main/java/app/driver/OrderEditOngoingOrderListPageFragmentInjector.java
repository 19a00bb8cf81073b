package app.driver;

import com.garterio.driver.module_record.mvvm.orderedit.OrderEditOngoingOrderListPageFragment;
import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets the view model factory and logger fields on the page fragment. The two calls can be made in
 * either order.
 */
public final class OrderEditOngoingOrderListPageFragmentInjector implements lqe<OrderEditOngoingOrderListPageFragment> {

    public OrderEditOngoingOrderListPageFragmentInjector() {
    }

    /**
     * Overwrites the field without checking the argument.
     */
    public static void injectViewModelFactory(OrderEditOngoingOrderListPageFragment instance,
                                     aqv.OO00 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppLogger(OrderEditOngoingOrderListPageFragment instance,
                              Logger5 appLogger) {
        instance.appLogger = appLogger;
    }
}
