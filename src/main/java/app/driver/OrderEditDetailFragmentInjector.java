/*
 * Static setters that assign dependencies straight onto fields of an OrderEditDetailFragment, one
 * method per field. The class keeps no state and its no-argument constructor does nothing. Each
 * method overwrites its field on the given instance, so calling the same setter twice leaves the
 * last value. The setters do not depend on each other and can run in any order.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.orderedit.OrderEditDetailFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class OrderEditDetailFragmentInjector {

    public OrderEditDetailFragmentInjector() {
    }

    public static void injectCommonConfigProvider(OrderEditDetailFragment instance,
                                         CommonConfigStore commonConfigProvider) {
        // Plain field write with no null check, so a null argument is stored as is.
        instance.commonConfigProvider = commonConfigProvider;
    }

    public static void injectDriverAccountRepository(OrderEditDetailFragment instance,
                                            DriverAccountService driverAccountRepository) {
        instance.driverAccountRepository = driverAccountRepository;
    }

    public static void injectCashPayerOrderInfoRepository(OrderEditDetailFragment instance,
                                                 ValueProvider cashPayerOrderInfoRepository) {
        instance.cashPayerOrderInfoRepository = cashPayerOrderInfoRepository;
    }

    public static void injectInProgressDetailPriceViewStateMapper(OrderEditDetailFragment instance,
                                                         PriceStateMapper inProgressDetailPriceViewStateMapper) {
        instance.inProgressDetailPriceViewStateMapper = inProgressDetailPriceViewStateMapper;
    }

    /**
     * The logger is a DriverLogger, the same type the factories in this package pass to the
     * handlers they build.
     */
    public static void injectAppLogger(OrderEditDetailFragment instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }

    public static void injectViewModelFactory(OrderEditDetailFragment instance,
                                     ViewModelProvider.Factory viewModelFactory) {
        // Takes any AndroidX ViewModelProvider.Factory, the standard hook a ViewModelProvider uses
        // to construct view model instances.
        instance.viewModelFactory = viewModelFactory;
    }
}
