package app.driver;

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds PickUpStatusHandler from the edit interactor, order updater, geofence handler and order
 * acceptor.
 */
public final class TaskFactory2 implements lqh {
    private final lty<OrderEditInteractor> modelProvider;

    private final lty<OrderUpdater> configProvider;

    private final lty<GeofenceHandler> geofenceProvider;

    private final lty<OrderAcceptor> handlerProvider;

    public TaskFactory2(lty<OrderEditInteractor> modelProvider,
                        lty<OrderUpdater> configProvider,
                        lty<GeofenceHandler> geofenceProvider,
                        lty<OrderAcceptor> handlerProvider) {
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

    public static TaskFactory2 create(lty<OrderEditInteractor> modelProvider,
                                      lty<OrderUpdater> configProvider,
                                      lty<GeofenceHandler> geofenceProvider,
                                      lty<OrderAcceptor> handlerProvider) {
        return new TaskFactory2(modelProvider, configProvider, geofenceProvider, handlerProvider);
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
