/*
 * Builds LoadedStatusHandler objects from four stored providers, which are resolved only when
 * get() is called, so creating the factory builds none of its dependencies. get() delegates to
 * newInstance, which passes the action service, location store, fetch handler and logger to the
 * constructor in that order. RouterFactory takes a Provider<LoadedStatusHandler>, the type this
 * factory returns, as its only input.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoordinatorFactory implements Factory {
    private final Provider<RideOrderActionService> accountProvider;

    private final Provider<LocationStore> driverRepositoryProvider;

    private final Provider<OrderDetailFetchHandler> sessionProvider;

    private final Provider<DriverLogger> repositoryProvider;

    public CoordinatorFactory(Provider<RideOrderActionService> accountProvider,
                              Provider<LocationStore> driverRepositoryProvider,
                              Provider<OrderDetailFetchHandler> sessionProvider,
                              Provider<DriverLogger> repositoryProvider) {
        this.accountProvider = accountProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoadedStatusHandler get() {
        // Each call resolves every provider once and returns a newly built handler. Whether the
        // four arguments are shared between calls depends on the providers, not on this code.
        return newInstance(accountProvider.get(), driverRepositoryProvider.get(), sessionProvider
                .get(), repositoryProvider.get());
    }

    public static CoordinatorFactory create(
            Provider<RideOrderActionService> accountProvider,
            Provider<LocationStore> driverRepositoryProvider,
            Provider<OrderDetailFetchHandler> sessionProvider,
            Provider<DriverLogger> repositoryProvider) {
        // Static equivalent of the constructor with the same parameter order; it resolves no
        // provider.
        return new CoordinatorFactory(accountProvider, driverRepositoryProvider, sessionProvider, repositoryProvider);
    }

    /**
     * OrderDetailFetchHandler is passed as orderReloadHandler and DriverLogger as podRepository; keep
     * this order aligned with the handler constructor.
     */
    public static LoadedStatusHandler newInstance(RideOrderActionService actionApiService,
                                                  LocationStore statusCaptureManager,
                                                  OrderDetailFetchHandler orderReloadHandler,
                                                  DriverLogger podRepository) {
        return new LoadedStatusHandler(actionApiService, statusCaptureManager, orderReloadHandler, podRepository);
    }
}
