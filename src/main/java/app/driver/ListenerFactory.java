/*
 * Wraps one OngoingOrderSafetyLoader provider and, on each get() call, resolves it and builds a
 * new OrderDetailErrorMapper. EventBusFactory takes that mapper type as its second input.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds OrderDetailErrorMapper from the shared OngoingOrderSafetyLoader.
 */
public final class ListenerFactory implements Factory {
    private final Provider<OngoingOrderSafetyLoader> orderContextProvider;

    public ListenerFactory(Provider<OngoingOrderSafetyLoader> orderContextProvider) {
        this.orderContextProvider = orderContextProvider;
    }

    @Override
    public OrderDetailErrorMapper get() {
        // The provider is resolved here rather than at construction, so the loader does not need
        // to exist when the factory is built.
        return newInstance(orderContextProvider.get());
    }

    public static ListenerFactory create(Provider<OngoingOrderSafetyLoader> orderContextProvider) {
        return new ListenerFactory(orderContextProvider);
    }

    public static OrderDetailErrorMapper newInstance(OngoingOrderSafetyLoader context) {
        return new OrderDetailErrorMapper(context);
    }
}
