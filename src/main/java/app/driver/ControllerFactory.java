package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds EnrouteStopUpdater from the order action service, location store and the
 * OrderResultReporter.
 */
public final class ControllerFactory implements lqh {
    private final lty<OrderActionService2> accountProvider;

    private final lty<LocationStore> driverRepositoryProvider;

    private final lty<OrderResultReporter> sessionProvider;

    public ControllerFactory(lty<OrderActionService2> accountProvider,
                             lty<LocationStore> driverRepositoryProvider,
                             lty<OrderResultReporter> sessionProvider) {
        this.accountProvider = accountProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public EnrouteStopUpdater get() {
        // Each provider is resolved per call; the reporter comes from the field named
        // sessionProvider.
        return newInstance(accountProvider.get(), driverRepositoryProvider.get(), sessionProvider
                .get());
    }

    public static ControllerFactory create(
            lty<OrderActionService2> accountProvider,
            lty<LocationStore> driverRepositoryProvider,
            lty<OrderResultReporter> sessionProvider) {
        return new ControllerFactory(accountProvider, driverRepositoryProvider, sessionProvider);
    }

    /**
     * LocationStore is passed as statusCaptureManager; order must match the updater constructor.
     */
    public static EnrouteStopUpdater newInstance(OrderActionService2 actionApiService,
                                          LocationStore statusCaptureManager,
                                          OrderResultReporter session) {
        return new EnrouteStopUpdater(actionApiService, statusCaptureManager, session);
    }
}
