package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds LoadedStatusHandler, consumed by RouterFactory's OrderInfoUpdater.
 */
public final class CoordinatorFactory implements lqh {
    private final lty<OrderActionService2> accountProvider;

    private final lty<LocationStore> driverRepositoryProvider;

    private final lty<OrderDetailFetchHandler> sessionProvider;

    private final lty<Logger5> repositoryProvider;

    public CoordinatorFactory(lty<OrderActionService2> accountProvider,
                              lty<LocationStore> driverRepositoryProvider,
                              lty<OrderDetailFetchHandler> sessionProvider,
                              lty<Logger5> repositoryProvider) {
        this.accountProvider = accountProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoadedStatusHandler get() {
        // Four providers resolved per call; the fetch handler comes from the field named
        // sessionProvider.
        return newInstance(accountProvider.get(), driverRepositoryProvider.get(), sessionProvider
                .get(), repositoryProvider.get());
    }

    public static CoordinatorFactory create(
            lty<OrderActionService2> accountProvider,
            lty<LocationStore> driverRepositoryProvider,
            lty<OrderDetailFetchHandler> sessionProvider,
            lty<Logger5> repositoryProvider) {
        return new CoordinatorFactory(accountProvider, driverRepositoryProvider, sessionProvider, repositoryProvider);
    }

    /**
     * OrderDetailFetchHandler is passed as orderReloadHandler and Logger5 as podRepository; keep
     * this order aligned with the handler constructor.
     */
    public static LoadedStatusHandler newInstance(OrderActionService2 actionApiService,
                                                  LocationStore statusCaptureManager,
                                                  OrderDetailFetchHandler orderReloadHandler,
                                                  Logger5 podRepository) {
        return new LoadedStatusHandler(actionApiService, statusCaptureManager, orderReloadHandler, podRepository);
    }
}
