/*
 * Assigns a ViewModelProvider.Factory to the defaultViewModelFactory field of an
 * OrderEditOngoingOrderListFragment. The class holds no state of its own.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.orderedit.OrderEditOngoingOrderListFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class OrderEditOngoingOrderListFragmentInjector {

    public OrderEditOngoingOrderListFragmentInjector() {
    }

    public static void injectDefaultViewModelFactory(OrderEditOngoingOrderListFragment instance,
                                            ViewModelProvider.Factory defaultViewModelFactory) {
        // Direct field write, so any earlier value is replaced and null is stored unchanged.
        instance.defaultViewModelFactory = defaultViewModelFactory;
    }
}
