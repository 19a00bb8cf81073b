/*
 * Builds ArrivalReporter objects from a RideOrderActionService provider, a LocationStore provider
 * and an OrderDetailCoordinator provider. The providers are held until get(), which resolves each
 * one once and passes the values through newInstance to the ArrivalReporter constructor. Its first
 * two input types are the same as those of ControllerFactory and CoordinatorFactory.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReducerFactory implements Factory {
    private final Provider<RideOrderActionService> accountProvider;

    private final Provider<LocationStore> driverRepositoryProvider;

    private final Provider<OrderDetailCoordinator> screenProvider;

    public ReducerFactory(Provider<RideOrderActionService> accountProvider,
                          Provider<LocationStore> driverRepositoryProvider,
                          Provider<OrderDetailCoordinator> screenProvider) {
        this.accountProvider = accountProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.screenProvider = screenProvider;
    }

    @Override
    public ArrivalReporter get() {
        // The order is action service, location store, then coordinator; a new reporter is created
        // on each call.
        return newInstance(accountProvider.get(), driverRepositoryProvider.get(), screenProvider
                .get());
    }

    public static ReducerFactory create(
            Provider<RideOrderActionService> accountProvider,
            Provider<LocationStore> driverRepositoryProvider,
            Provider<OrderDetailCoordinator> screenProvider) {
        return new ReducerFactory(accountProvider, driverRepositoryProvider, screenProvider);
    }

    /**
     * Lets a caller build the reporter directly when it already holds the three dependencies.
     */
    public static ArrivalReporter newInstance(RideOrderActionService actionApiService,
                                              LocationStore statusCaptureManager,
                                              OrderDetailCoordinator orderCoordinator) {
        return new ArrivalReporter(actionApiService, statusCaptureManager, orderCoordinator);
    }
}
