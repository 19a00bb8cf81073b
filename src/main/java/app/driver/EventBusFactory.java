/*
 * Builds OrderResultReporter objects from an OngoingOrderSafetyLoader provider and an
 * OrderDetailErrorMapper provider. Both are resolved on each get() call and handed to newInstance.
 * ListenerFactory builds the mapper type from the same loader type, and ControllerFactory takes
 * this reporter type as an input.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventBusFactory implements Factory {
    private final Provider<OngoingOrderSafetyLoader> orderContextProvider;

    private final Provider<OrderDetailErrorMapper> listenerProvider;

    public EventBusFactory(Provider<OngoingOrderSafetyLoader> orderContextProvider,
                           Provider<OrderDetailErrorMapper> listenerProvider) {
        this.orderContextProvider = orderContextProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public OrderResultReporter get() {
        // Loader first and mapper second, matching the OrderResultReporter constructor; each call
        // builds a new reporter.
        return newInstance(orderContextProvider.get(), listenerProvider.get());
    }

    public static EventBusFactory create(Provider<OngoingOrderSafetyLoader> orderContextProvider,
                                         Provider<OrderDetailErrorMapper> listenerProvider) {
        return new EventBusFactory(orderContextProvider, listenerProvider);
    }

    public static OrderResultReporter newInstance(OngoingOrderSafetyLoader context,
                                                  OrderDetailErrorMapper orderUpdateListener) {
        return new OrderResultReporter(context, orderUpdateListener);
    }
}
