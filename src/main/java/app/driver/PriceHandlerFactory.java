package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Despite its name, this produces a CallUserRepository. It takes both providers and asks each for
 * one value per get() call.
 */
public final class PriceHandlerFactory implements lqh {
    private final lty<OngoingOrderSafetyLoader> orderRepositoryProvider;
    private final lty<OrderDetailFetcher2> driverRepositoryProvider;

    public PriceHandlerFactory(lty<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                  lty<OrderDetailFetcher2> driverRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
    }

    @Override
    public CallUserRepository get() {
        return newInstance(orderRepositoryProvider.get(), driverRepositoryProvider.get());
    }

    /**
     * Only stores the providers; nothing is built until get() runs.
     */
    public static PriceHandlerFactory create(lty<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                                   lty<OrderDetailFetcher2> driverRepositoryProvider) {
        return new PriceHandlerFactory(orderRepositoryProvider, driverRepositoryProvider);
    }

    /**
     * Builds the repository directly from instances, without providers.
     */
    public static CallUserRepository newInstance(OngoingOrderSafetyLoader orderRepository,
                                                  OrderDetailFetcher2 orderDetailRepository) {
        return new CallUserRepository(orderRepository, orderDetailRepository);
    }
}
