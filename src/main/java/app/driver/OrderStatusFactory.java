/*
 * Builds CompleteUnloadingRepository from a CheckingRecordSubmitter, an OngoingOrderSafetyLoader,
 * a LocationStore and a DriverLogger. The constructor and create take the providers in that order,
 * and get resolves them in the same order. newInstance then forwards them to the
 * CompleteUnloadingRepository constructor. Each get() produces a new repository, and the factory
 * keeps only its four final provider references.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces an CompleteUnloadingRepository. The fields are declared in a different order from the
 * constructor parameters; the constructor order is the one that counts for callers.
 */
public final class OrderStatusFactory implements Factory {
    private final Provider<LocationStore> settingsProvider;
    private final Provider<OngoingOrderSafetyLoader> orderRepositoryProvider;
    private final Provider<DriverLogger> appLoggerProvider;
    private final Provider<CheckingRecordSubmitter> repositoryProvider;


    /**
     * Each provider is assigned to its field by name. All four parameter types differ, so the
     * compiler rejects a call that passes them in the wrong order.
     */
    public OrderStatusFactory(Provider<CheckingRecordSubmitter> repositoryProvider,
                                              Provider<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                              Provider<LocationStore> settingsProvider,
                                              Provider<DriverLogger> appLoggerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    @Override
    public CompleteUnloadingRepository get() {
        // Fetches the submitter, loader, settings store and logger in that order. A provider that
        // throws aborts the call before any repository is built.
        return newInstance(repositoryProvider.get(), orderRepositoryProvider.get(), settingsProvider.get(), appLoggerProvider.get());
    }

    public static OrderStatusFactory create(Provider<CheckingRecordSubmitter> repositoryProvider,
                                                            Provider<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                                            Provider<LocationStore> settingsProvider,
                                                            Provider<DriverLogger> appLoggerProvider) {
        return new OrderStatusFactory(repositoryProvider, orderRepositoryProvider, settingsProvider, appLoggerProvider);
    }

    /**
     * Forwards the arguments in the CompleteUnloadingRepository constructor order.
     */
    public static CompleteUnloadingRepository newInstance(CheckingRecordSubmitter repository,
                                                  OngoingOrderSafetyLoader orderRepository, LocationStore settings, DriverLogger appLogger) {
        return new CompleteUnloadingRepository(repository, orderRepository, settings, appLogger);
    }
}
