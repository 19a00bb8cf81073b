package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an OrderCompletionHandler from three providers; every get() call asks each provider
 * again, so any sharing depends on how those providers were bound.
 */
public final class OrderCompletionHandlerFactory implements Factory {
    private final Provider<OrderApiService> contextProvider;

    private final Provider<OngoingOrderSafetyLoader> orderContextProvider;

    private final Provider<DriverLogger> sessionProvider;

    public OrderCompletionHandlerFactory(Provider<OrderApiService> contextProvider,
                           Provider<OngoingOrderSafetyLoader> orderContextProvider,
                           Provider<DriverLogger> sessionProvider) {
        this.contextProvider = contextProvider;
        this.orderContextProvider = orderContextProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public OrderCompletionHandler get() {
        // Providers are read in constructor order; the order of arguments to newInstance must
        // match the handler constructor exactly.
        return newInstance(contextProvider.get(), orderContextProvider.get(), sessionProvider.get());
    }

    public static OrderCompletionHandlerFactory create(Provider<OrderApiService> contextProvider,
                                         Provider<OngoingOrderSafetyLoader> orderContextProvider,
                                         Provider<DriverLogger> sessionProvider) {
        return new OrderCompletionHandlerFactory(contextProvider, orderContextProvider, sessionProvider);
    }

    /**
     * Static entry point that skips providers, usable when the three dependencies are already in
     * hand.
     */
    public static OrderCompletionHandler newInstance(OrderApiService contextResponse,
                                                     OngoingOrderSafetyLoader context, DriverLogger sessionState) {
        return new OrderCompletionHandler(contextResponse, context, sessionState);
    }
}
