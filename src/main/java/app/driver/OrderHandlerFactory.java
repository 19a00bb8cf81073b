/*
 * Builds OrderUpdateUseCase from a RideOrderActionService, a LocationStore and an
 * OrderResultRepository. The last of these is the type DriverHandlerFactory produces in this
 * package. get resolves the three providers in that order and passes them through newInstance to
 * the constructor.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderHandlerFactory implements Factory {
    private final Provider<RideOrderActionService> repositoryProvider;
    private final Provider<LocationStore> settingsProvider;
    /**
     * Supplies OrderResultRepository, the same type DriverHandlerFactory.get() returns.
     */
    private final Provider<OrderResultRepository> handlerProvider;



    public OrderHandlerFactory(Provider<RideOrderActionService> repositoryProvider,
                                        Provider<LocationStore> settingsProvider,
                                        Provider<OrderResultRepository> handlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public OrderUpdateUseCase get() {
        // Returns a new OrderUpdateUseCase on each call. A provider that throws stops construction
        // before the use case exists.
        return newInstance(repositoryProvider.get(), settingsProvider.get(), handlerProvider.get());
    }

    public static OrderHandlerFactory create(Provider<RideOrderActionService> repositoryProvider,
                                                      Provider<LocationStore> settingsProvider,
                                                      Provider<OrderResultRepository> handlerProvider) {
        return new OrderHandlerFactory(repositoryProvider, settingsProvider, handlerProvider);
    }

    /**
     * The parameter named statusHandler receives the OrderResultRepository. The order must match
     * the OrderUpdateUseCase constructor.
     */
    public static OrderUpdateUseCase newInstance(RideOrderActionService repository,
                                                 LocationStore settings, OrderResultRepository statusHandler) {
        return new OrderUpdateUseCase(repository, settings, statusHandler);
    }
}
