/*
 * Builds EnrouteStopUpdater objects from three providers: an action service, a location store and
 * a result reporter. The constructor and create only store the providers, and get() resolves each
 * one once. get() then passes the values to newInstance, which calls the EnrouteStopUpdater
 * constructor in the same order.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ControllerFactory implements Factory {
    private final Provider<RideOrderActionService> accountProvider;

    private final Provider<LocationStore> driverRepositoryProvider;

    /**
     * EventBusFactory is the factory in this package whose newInstance returns this
     * OrderResultReporter type.
     */
    private final Provider<OrderResultReporter> sessionProvider;

    public ControllerFactory(Provider<RideOrderActionService> accountProvider,
                             Provider<LocationStore> driverRepositoryProvider,
                             Provider<OrderResultReporter> sessionProvider) {
        this.accountProvider = accountProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public EnrouteStopUpdater get() {
        // Values go to newInstance by position: action service, then location store, then
        // reporter. Java evaluates the three get() calls left to right, and each call creates a
        // new updater.
        return newInstance(accountProvider.get(), driverRepositoryProvider.get(), sessionProvider
                .get());
    }

    public static ControllerFactory create(
            Provider<RideOrderActionService> accountProvider,
            Provider<LocationStore> driverRepositoryProvider,
            Provider<OrderResultReporter> sessionProvider) {
        return new ControllerFactory(accountProvider, driverRepositoryProvider, sessionProvider);
    }

    public static EnrouteStopUpdater newInstance(RideOrderActionService actionApiService,
                                          LocationStore statusCaptureManager,
                                          OrderResultReporter session) {
        return new EnrouteStopUpdater(actionApiService, statusCaptureManager, session);
    }
}
