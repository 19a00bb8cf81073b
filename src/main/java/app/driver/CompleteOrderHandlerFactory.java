/*
 * Builds OrderCompleteUseCase instances for dependency injection from thirteen providers. create
 * or the constructor only stores the providers. get then pulls one value from each provider and
 * passes them to newInstance, which calls the OrderCompleteUseCase constructor. newInstance can
 * also be called directly when the dependencies are already resolved. The argument order is fixed
 * by the OrderCompleteUseCase constructor, so the field list, the constructor, create and
 * newInstance must stay in the same order.
 */
package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.global.driver.domain.order.DriverKitCheckTriggerCompleteOrderUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() declares the concrete OrderCompleteUseCase return type
 * itself. The only state is the final provider fields, each set once in the constructor.
 */
public final class CompleteOrderHandlerFactory implements Factory {
    /**
     * Holds the CompleteOrderUseCase provider, which is first in every argument list below. Field
     * names here do not follow the type names, so pair each field with its constructor parameter
     * by position and type.
     */
    private final Provider<CompleteOrderUseCase> tripProvider;
    private final Provider<OngoingOrderSafetyLoader> orderRepositoryProvider;

    private final Provider<AnalyticsEventListener> tripRepositoryProvider;
    private final Provider<DriverKitCheckTriggerCompleteOrderUseCase> checkCompleteOrderUseCaseProvider;
    private final Provider<DriverAccountService> driverAccountProvider;

    private final Provider<LocationStore> settingsProvider;
    private final Provider<DriverTripInfo> orderFlowProvider;
    private final Provider<EventSink> orderStoreProvider;

    /**
     * OrderFlowMonitor and DriverKitCheckTriggerCompleteOrderUseCase come from imported packages.
     * Every other dependency type has no import, so it resolves within app.driver.
     */
    private final Provider<OrderFlowMonitor> orderFlowMonitorProvider;
    private final Provider<OrderFlowReporter> orderEventSourceProvider;
    private final Provider<FlagAdapter> orderEventHandlerProvider;
    private final Provider<DriverLogger> appLoggerProvider;
    private final Provider<ConnectionStateListener> orderTrackerProvider;




    /**
     * Only stores the providers and queries none of them. Each dependency is therefore fetched
     * later, when get() runs, not when the factory is built.
     */
    public CompleteOrderHandlerFactory(Provider<CompleteOrderUseCase> tripProvider,
                                             Provider<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                             Provider<AnalyticsEventListener> tripRepositoryProvider,
                                             Provider<DriverKitCheckTriggerCompleteOrderUseCase> checkCompleteOrderUseCaseProvider,
                                             Provider<DriverAccountService> driverAccountProvider,
                                             Provider<LocationStore> settingsProvider,
                                             Provider<DriverTripInfo> orderFlowProvider,
                                             Provider<EventSink> orderStoreProvider,
                                             Provider<OrderFlowMonitor> orderFlowMonitorProvider,
                                             Provider<OrderFlowReporter> orderEventSourceProvider,
                                             Provider<FlagAdapter> orderEventHandlerProvider,
                                             Provider<DriverLogger> appLoggerProvider,
                                             Provider<ConnectionStateListener> orderTrackerProvider) {
        this.tripProvider = tripProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.checkCompleteOrderUseCaseProvider = checkCompleteOrderUseCaseProvider;
        this.driverAccountProvider = driverAccountProvider;
        this.settingsProvider = settingsProvider;
        this.orderFlowProvider = orderFlowProvider;
        this.orderStoreProvider = orderStoreProvider;
        this.orderFlowMonitorProvider = orderFlowMonitorProvider;
        this.orderEventSourceProvider = orderEventSourceProvider;
        this.orderEventHandlerProvider = orderEventHandlerProvider;
        this.appLoggerProvider = appLoggerProvider;
        this.orderTrackerProvider = orderTrackerProvider;
    }

    @Override
    public OrderCompleteUseCase get() {
        // Calls get() on all thirteen providers in argument order, left to right as Java evaluates
        // them, then builds a new OrderCompleteUseCase. Whether each dependency is fresh or shared
        // depends on its provider. If any provider throws, no use case is built and the exception
        // propagates.
        return newInstance(tripProvider.get(), orderRepositoryProvider.get(),
                tripRepositoryProvider.get(), checkCompleteOrderUseCaseProvider.get(),
                driverAccountProvider.get(), settingsProvider.get(),
                orderFlowProvider.get(), orderStoreProvider.get(),
                orderFlowMonitorProvider.get(), orderEventSourceProvider.get(),
                orderEventHandlerProvider.get(), appLoggerProvider.get(), orderTrackerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor. It returns a new factory on every call
     * rather than a shared one.
     */
    public static CompleteOrderHandlerFactory create(Provider<CompleteOrderUseCase> tripProvider,
                                                               Provider<OngoingOrderSafetyLoader> orderRepositoryProvider,
                                                               Provider<AnalyticsEventListener> tripRepositoryProvider,
                                                               Provider<DriverKitCheckTriggerCompleteOrderUseCase> checkCompleteOrderUseCaseProvider,
                                                               Provider<DriverAccountService> driverAccountProvider,
                                                               Provider<LocationStore> settingsProvider,
                                                               Provider<DriverTripInfo> orderFlowProvider,
                                                               Provider<EventSink> orderStoreProvider,
                                                               Provider<OrderFlowMonitor> orderFlowMonitorProvider,
                                                               Provider<OrderFlowReporter> orderEventSourceProvider,
                                                               Provider<FlagAdapter> orderEventHandlerProvider,
                                                               Provider<DriverLogger> appLoggerProvider,
                                                               Provider<ConnectionStateListener> orderTrackerProvider) {
        return new CompleteOrderHandlerFactory(tripProvider, orderRepositoryProvider,
                tripRepositoryProvider, checkCompleteOrderUseCaseProvider,
                driverAccountProvider, settingsProvider, orderFlowProvider, orderStoreProvider,
                orderFlowMonitorProvider, orderEventSourceProvider,
                orderEventHandlerProvider, appLoggerProvider, orderTrackerProvider);
    }

    public static OrderCompleteUseCase newInstance(CompleteOrderUseCase trip, OngoingOrderSafetyLoader orderRepository, AnalyticsEventListener tripRepository, DriverKitCheckTriggerCompleteOrderUseCase checkCompleteOrderUseCase, DriverAccountService driverAccount, LocationStore settings, DriverTripInfo orderFlow, EventSink orderStore, OrderFlowMonitor orderFlowMonitor, OrderFlowReporter orderEventSource, FlagAdapter orderEventHandler, DriverLogger appLogger, ConnectionStateListener orderTracker) {
        // Forwards the resolved dependencies unchanged and in the same order. Adding or reordering
        // an OrderCompleteUseCase constructor parameter means updating this signature, get(),
        // create and the constructor together.
        return new OrderCompleteUseCase(trip, orderRepository, tripRepository, checkCompleteOrderUseCase, driverAccount, settings, orderFlow, orderStore, orderFlowMonitor, orderEventSource, orderEventHandler, appLogger, orderTracker);
    }
}
