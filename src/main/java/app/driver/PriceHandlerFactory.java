/*
 * Produces CallUserRepository from an OngoingOrderSafetyLoader and an OrderDetailErrorMapper. get
 * resolves them in that order, and newInstance passes them to the constructor.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PriceHandlerFactory implements Factory {
    private final Provider<OngoingOrderSafetyLoader> orderRepositoryProvider;
    private final Provider<OrderDetailErrorMapper> driverRepositoryProvider;

    public PriceHandlerFactory(Provider<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                  Provider<OrderDetailErrorMapper> driverRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
    }

    @Override
    public CallUserRepository get() {
        // Returns a new repository per call. Its type matches the paramsProvider slot in
        // OrderInfoHandlerFactory.
        return newInstance(orderRepositoryProvider.get(), driverRepositoryProvider.get());
    }

    public static PriceHandlerFactory create(Provider<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                                   Provider<OrderDetailErrorMapper> driverRepositoryProvider) {
        return new PriceHandlerFactory(orderRepositoryProvider, driverRepositoryProvider);
    }

    /**
     * Takes the same two inputs as DriverHandlerFactory and OrderListHandlerFactory; only the type
     * built differs.
     */
    public static CallUserRepository newInstance(OngoingOrderSafetyLoader orderRepository,
                                                  OrderDetailErrorMapper orderDetailRepository) {
        return new CallUserRepository(orderRepository, orderDetailRepository);
    }
}
