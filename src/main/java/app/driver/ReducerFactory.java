package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds ArrivalReporter from the order action service, location store and OrderDetailCoordinator.
 */
public final class ReducerFactory implements lqh {
    private final lty<OrderActionService2> accountProvider;

    private final lty<LocationStore> driverRepositoryProvider;

    private final lty<OrderDetailCoordinator> screenProvider;

    public ReducerFactory(lty<OrderActionService2> accountProvider,
                          lty<LocationStore> driverRepositoryProvider,
                          lty<OrderDetailCoordinator> screenProvider) {
        this.accountProvider = accountProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.screenProvider = screenProvider;
    }

    @Override
    public ArrivalReporter get() {
        // Providers resolved per call; the coordinator comes from the field named screenProvider.
        return newInstance(accountProvider.get(), driverRepositoryProvider.get(), screenProvider
                .get());
    }

    public static ReducerFactory create(
            lty<OrderActionService2> accountProvider,
            lty<LocationStore> driverRepositoryProvider,
            lty<OrderDetailCoordinator> screenProvider) {
        return new ReducerFactory(accountProvider, driverRepositoryProvider, screenProvider);
    }

    /**
     * Argument order must match the ArrivalReporter constructor.
     */
    public static ArrivalReporter newInstance(OrderActionService2 actionApiService,
                                              LocationStore statusCaptureManager,
                                              OrderDetailCoordinator orderCoordinator) {
        return new ArrivalReporter(actionApiService, statusCaptureManager, orderCoordinator);
    }
}
