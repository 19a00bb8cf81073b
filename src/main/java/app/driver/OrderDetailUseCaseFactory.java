package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds OrderDetailUseCase, which LoadGoodsUseCaseFactory in turn injects into LoadGoodsUseCase.
 */
public final class OrderDetailUseCaseFactory implements Factory {
    private final Provider<OngoingOrderSafetyLoader> orderContextProvider;

    private final Provider<SubmitOrderUseCase> deviceProvider;

    private final Provider<LocationStore> driverRepositoryProvider;

    public OrderDetailUseCaseFactory(Provider<OngoingOrderSafetyLoader> orderContextProvider,
                          Provider<SubmitOrderUseCase> deviceProvider,
                          Provider<LocationStore> driverRepositoryProvider) {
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

    public static OrderDetailUseCaseFactory create(Provider<OngoingOrderSafetyLoader> orderContextProvider,
                                        Provider<SubmitOrderUseCase> deviceProvider,
                                        Provider<LocationStore> driverRepositoryProvider) {
        return new OrderDetailUseCaseFactory(orderContextProvider, deviceProvider, driverRepositoryProvider);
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
