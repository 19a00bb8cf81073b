package app.driver;

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PickUpStatusHandler from the edit interactor, order updater, geofence handler and order
 * acceptor.
 */
public final class PickUpStatusHandlerFactory implements Factory {
    private final Provider<OrderEditInteractor> modelProvider;

    private final Provider<OrderUpdater> configProvider;

    private final Provider<GeofenceHandler> geofenceProvider;

    private final Provider<OrderAcceptor> handlerProvider;

    public PickUpStatusHandlerFactory(Provider<OrderEditInteractor> modelProvider,
                        Provider<OrderUpdater> configProvider,
                        Provider<GeofenceHandler> geofenceProvider,
                        Provider<OrderAcceptor> handlerProvider) {
        this.modelProvider = modelProvider;
        this.configProvider = configProvider;
        this.geofenceProvider = geofenceProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public PickUpStatusHandler get() {
        // Each call resolves all four providers, so the handler's collaborators are fresh unless
        // the bindings cache them.
        return newInstance(modelProvider.get(), configProvider.get(), geofenceProvider.get(), handlerProvider.get());
    }

    public static PickUpStatusHandlerFactory create(Provider<OrderEditInteractor> modelProvider,
                                      Provider<OrderUpdater> configProvider,
                                      Provider<GeofenceHandler> geofenceProvider,
                                      Provider<OrderAcceptor> handlerProvider) {
        return new PickUpStatusHandlerFactory(modelProvider, configProvider, geofenceProvider, handlerProvider);
    }

    /**
     * OrderUpdater fills the actionApiRepository slot and OrderAcceptor the orderUseCase slot;
     * keep the order in step with the handler constructor.
     */
    public static PickUpStatusHandler newInstance(OrderEditInteractor modelRepository,
                                                  OrderUpdater actionApiRepository,
                                                  GeofenceHandler geofenceManager,
                                                  OrderAcceptor orderUseCase) {
        return new PickUpStatusHandler(modelRepository, actionApiRepository, geofenceManager, orderUseCase);
    }
}
