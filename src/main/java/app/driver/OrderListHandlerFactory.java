/*
 * Same shape as DriverHandlerFactory, with the same two dependency types, but the result is a
 * TakenOrderResultRepository. get resolves an OngoingOrderSafetyLoader and an
 * OrderDetailErrorMapper, in that order, and newInstance passes them to the constructor.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a new TakenOrderResultRepository on each get(). TakenOrderUseCaseFactory takes this type
 * through its handlerProvider.
 */
public final class OrderListHandlerFactory implements Factory {
    /**
     * Both providers are read on every get() call, never at construction time.
     */
    private final Provider<OngoingOrderSafetyLoader> orderRepositoryProvider;
    private final Provider<OrderDetailErrorMapper> driverRepositoryProvider;

    public OrderListHandlerFactory(Provider<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                        Provider<OrderDetailErrorMapper> driverRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
    }

    @Override
    public TakenOrderResultRepository get() {
        return newInstance(orderRepositoryProvider.get(), driverRepositoryProvider.get());
    }

    public static OrderListHandlerFactory create(Provider<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                                       Provider<OrderDetailErrorMapper> driverRepositoryProvider) {
        return new OrderListHandlerFactory(orderRepositoryProvider, driverRepositoryProvider);
    }

    /**
     * Usable without a factory when the loader and mapper are already available. Parameter order
     * must match the TakenOrderResultRepository constructor.
     */
    public static TakenOrderResultRepository newInstance(OngoingOrderSafetyLoader orderRepository,
                                                         OrderDetailErrorMapper orderDetailRepository) {
        return new TakenOrderResultRepository(orderRepository, orderDetailRepository);
    }
}
