package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds OrderDetailUseCase, which ReportFactory2 in turn injects into LoadGoodsUseCase.
 */
public final class ActionFactory2 implements lqh {
    private final lty<OngoingOrderSafetyLoader> orderContextProvider;

    private final lty<SubmitOrderUseCase> deviceProvider;

    private final lty<LocationStore> driverRepositoryProvider;

    public ActionFactory2(lty<OngoingOrderSafetyLoader> orderContextProvider,
                          lty<SubmitOrderUseCase> deviceProvider,
                          lty<LocationStore> driverRepositoryProvider) {
        this.orderContextProvider = orderContextProvider;
        this.deviceProvider = deviceProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
    }

    @Override
    public OrderDetailUseCase get() {
        // The SubmitOrderUseCase comes from the field named deviceProvider; its role in the use
        // case is the deviceResolver slot.
        return newInstance(orderContextProvider.get(), deviceProvider.get(), driverRepositoryProvider.get());
    }

    public static ActionFactory2 create(lty<OngoingOrderSafetyLoader> orderContextProvider,
                                        lty<SubmitOrderUseCase> deviceProvider,
                                        lty<LocationStore> driverRepositoryProvider) {
        return new ActionFactory2(orderContextProvider, deviceProvider, driverRepositoryProvider);
    }

    /**
     * Order of arguments must match the OrderDetailUseCase constructor: loader, submit use case,
     * location store.
     */
    public static OrderDetailUseCase newInstance(OngoingOrderSafetyLoader context,
                                                 SubmitOrderUseCase deviceResolver,
                                                 LocationStore driverRepository) {
        return new OrderDetailUseCase(context, deviceResolver, driverRepository);
    }
}
