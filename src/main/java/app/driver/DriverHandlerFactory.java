package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Produces an OrderResultRepository from the same two dependency types that PriceHandlerFactory
 * uses. Each get() call makes a new instance.
 */
public final class DriverHandlerFactory implements lqh {
    private final lty<OngoingOrderSafetyLoader> orderRepositoryProvider;
    private final lty<OrderDetailFetcher2> driverRepositoryProvider;

    public DriverHandlerFactory(lty<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                  lty<OrderDetailFetcher2> driverRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
    }

    @Override
    public OrderResultRepository get() {
        return newInstance(orderRepositoryProvider.get(), driverRepositoryProvider.get());
    }

    /**
     * Only stores the providers; no value is created until get() runs.
     */
    public static DriverHandlerFactory create(lty<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                                   lty<OrderDetailFetcher2> driverRepositoryProvider) {
        return new DriverHandlerFactory(orderRepositoryProvider, driverRepositoryProvider);
    }

    /**
     * Builds the repository from instances that already exist.
     */
    public static OrderResultRepository newInstance(OngoingOrderSafetyLoader orderRepository,
                                                    OrderDetailFetcher2 orderDetailRepository) {
        return new OrderResultRepository(orderRepository, orderDetailRepository);
    }
}
