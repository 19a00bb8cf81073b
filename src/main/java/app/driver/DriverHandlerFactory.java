/*
 * Supplies OrderResultRepository instances. create stores two providers, get resolves an
 * OngoingOrderSafetyLoader and an OrderDetailErrorMapper, and newInstance passes them to the
 * constructor in that order.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverHandlerFactory implements Factory {
    private final Provider<OngoingOrderSafetyLoader> orderRepositoryProvider;
    private final Provider<OrderDetailErrorMapper> driverRepositoryProvider;

    public DriverHandlerFactory(Provider<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                  Provider<OrderDetailErrorMapper> driverRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
    }

    @Override
    public OrderResultRepository get() {
        // Builds a new OrderResultRepository on each call, fetching the loader before the mapper.
        return newInstance(orderRepositoryProvider.get(), driverRepositoryProvider.get());
    }

    public static DriverHandlerFactory create(Provider<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                                   Provider<OrderDetailErrorMapper> driverRepositoryProvider) {
        return new DriverHandlerFactory(orderRepositoryProvider, driverRepositoryProvider);
    }

    /**
     * Static path for callers that already hold both dependencies. The argument order must match
     * the OrderResultRepository constructor.
     */
    public static OrderResultRepository newInstance(OngoingOrderSafetyLoader orderRepository,
                                                    OrderDetailErrorMapper orderDetailRepository) {
        return new OrderResultRepository(orderRepository, orderDetailRepository);
    }
}
