package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds LoadedStatusHandler, consumed by RouterFactory's OrderInfoUpdater.
 */
public final class CoordinatorFactory implements Factory {
    private final Provider<OrderActionService2> accountProvider;

    private final Provider<LocationStore> driverRepositoryProvider;

    private final Provider<OrderDetailFetchHandler> sessionProvider;

    private final Provider<Logger5> repositoryProvider;

    public CoordinatorFactory(Provider<OrderActionService2> accountProvider,
                              Provider<LocationStore> driverRepositoryProvider,
                              Provider<OrderDetailFetchHandler> sessionProvider,
                              Provider<Logger5> repositoryProvider) {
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
            Provider<OrderActionService2> accountProvider,
            Provider<LocationStore> driverRepositoryProvider,
            Provider<OrderDetailFetchHandler> sessionProvider,
            Provider<Logger5> repositoryProvider) {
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
