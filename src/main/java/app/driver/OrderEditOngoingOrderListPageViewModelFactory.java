/*
 * Creates OrderEditOngoingOrderListPageViewModel instances, which take no dependencies. The
 * factory therefore needs no providers, and create hands out one shared factory instance.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.orderedit.OrderEditOngoingOrderListPageViewModel;
import dagger.internal.Factory;

public final class OrderEditOngoingOrderListPageViewModelFactory implements Factory {

    @Override
    public OrderEditOngoingOrderListPageViewModel get() {
        // Returns a new view model on each call even though the factory itself is shared.
        return buildViewModel();
    }

    public static OrderEditOngoingOrderListPageViewModelFactory create() {
        return InstanceHolder.getInstance();
    }

    public static OrderEditOngoingOrderListPageViewModel buildViewModel() {
        return new OrderEditOngoingOrderListPageViewModel();
    }

    /**
     * Holder class whose static initializer runs on first access from create. The single factory
     * is therefore built lazily, and JVM class initialization ensures it is built only once.
     */
    static final class InstanceHolder {
        private static final OrderEditOngoingOrderListPageViewModelFactory INSTANCE;

        static {
            INSTANCE = new OrderEditOngoingOrderListPageViewModelFactory();
        }

        static OrderEditOngoingOrderListPageViewModelFactory getInstance() {
            return INSTANCE;
        }
    }
}
