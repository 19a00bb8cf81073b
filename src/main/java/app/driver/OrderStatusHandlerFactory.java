/*
 * Assembles OngoingStatusHandler from a logger and four handlers: CallUserHandler,
 * OrderUpdateUseCase, the imported GeofenceHandler and TakenOrderUseCase. CallUserHandler and
 * OrderUpdateUseCase are the types that OrderInfoHandlerFactory and OrderHandlerFactory return, so
 * those factories fit two of the provider slots. get resolves the five providers in parameter
 * order, and newInstance hands them to the OngoingStatusHandler constructor.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderStatusHandlerFactory implements Factory {
    /**
     * Field names do not match their types. paymentStatusProvider yields a CallUserHandler,
     * deliveryStatusProvider an OrderUpdateUseCase and cashStatusProvider a TakenOrderUseCase.
     * Keep that mapping when editing.
     */
    private final Provider<CallUserHandler> paymentStatusProvider;
    private final Provider<OrderUpdateUseCase> deliveryStatusProvider;
    private final Provider<GeofenceHandler> geofenceHandlerProvider;

    private final Provider<TakenOrderUseCase> cashStatusProvider;
    private final Provider<DriverLogger> appLoggerProvider;






    public OrderStatusHandlerFactory(Provider<CallUserHandler> paymentStatusProvider,
                             Provider<OrderUpdateUseCase> deliveryStatusProvider,
                             Provider<GeofenceHandler> geofenceHandlerProvider,
                             Provider<TakenOrderUseCase> cashStatusProvider,
                             Provider<DriverLogger> appLoggerProvider) {
        this.paymentStatusProvider = paymentStatusProvider;
        this.deliveryStatusProvider = deliveryStatusProvider;
        this.geofenceHandlerProvider = geofenceHandlerProvider;
        this.cashStatusProvider = cashStatusProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    @Override
    public OngoingStatusHandler get() {
        // Resolves the CallUserHandler first and the logger last. Each call gives a new
        // OngoingStatusHandler, while the handlers inside it are whatever their providers return.
        return newInstance(paymentStatusProvider.get(), deliveryStatusProvider.get(),
            geofenceHandlerProvider.get(), cashStatusProvider.get(), appLoggerProvider.get());
    }

    public static OrderStatusHandlerFactory create(Provider<CallUserHandler> paymentStatusProvider,
                                                            Provider<OrderUpdateUseCase> deliveryStatusProvider,
                                                            Provider<GeofenceHandler> geofenceHandlerProvider,
                                                            Provider<TakenOrderUseCase> cashStatusProvider,
                                                            Provider<DriverLogger> appLoggerProvider) {
        return new OrderStatusHandlerFactory(paymentStatusProvider, deliveryStatusProvider,
            geofenceHandlerProvider, cashStatusProvider, appLoggerProvider);
    }

    /**
     * Parameter names follow the status handler naming, while the types stay as listed. The order
     * must match the OngoingStatusHandler constructor.
     */
    public static OngoingStatusHandler newInstance(CallUserHandler paymentStatusHandler,
                                                   OrderUpdateUseCase deliveryStatusHandler,
                                                   GeofenceHandler geofenceHandler,
                                                   TakenOrderUseCase cashStatusHandler,
                                                   DriverLogger appLogger) {
        return new OngoingStatusHandler(paymentStatusHandler, deliveryStatusHandler,
            geofenceHandler, cashStatusHandler, appLogger);
    }
}
