/*
 * Supplies CallUserHandler instances built from four dependencies: a RideOrderActionService, a
 * LocationStore, a CallUserRepository and a DriverLogger. get fetches each from its provider in
 * that order and forwards them to newInstance, which calls the CallUserHandler constructor. create
 * and the constructor only store the providers.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderInfoHandlerFactory implements Factory {
    private final Provider<RideOrderActionService> repositoryProvider;
    private final Provider<LocationStore> settingsProvider;
    /**
     * CallUserRepository is the type PriceHandlerFactory returns in this package.
     */
    private final Provider<CallUserRepository> paramsProvider;
    private final Provider<DriverLogger> appLoggerProvider;




    public OrderInfoHandlerFactory(Provider<RideOrderActionService> repositoryProvider,
                             Provider<LocationStore> settingsProvider,
                             Provider<CallUserRepository> paramsProvider,
                             Provider<DriverLogger> appLoggerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.paramsProvider = paramsProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    @Override
    public CallUserHandler get() {
        // Each call yields a new handler. A provider that throws stops construction before any
        // handler exists.
        return newInstance(repositoryProvider.get(), settingsProvider.get(), paramsProvider.get(), appLoggerProvider.get());
    }

    public static OrderInfoHandlerFactory create(Provider<RideOrderActionService> repositoryProvider,
                                                          Provider<LocationStore> settingsProvider,
                                                          Provider<CallUserRepository> paramsProvider,
                                                          Provider<DriverLogger> appLoggerProvider) {
        return new OrderInfoHandlerFactory(repositoryProvider, settingsProvider, paramsProvider, appLoggerProvider);
    }

    /**
     * The CallUserRepository arrives under the parameter name paymentParams and is passed third,
     * as the CallUserHandler constructor expects.
     */
    public static CallUserHandler newInstance(RideOrderActionService repository,
                                              LocationStore settings, CallUserRepository paymentParams,
                                              DriverLogger appLogger) {
        return new CallUserHandler(repository, settings, paymentParams, appLogger);
    }
}
