/*
 * Stores an OrderApiService provider and an OngoingOrderSafetyLoader provider. On each get() call
 * it resolves both and builds a new SendBillUseCase through newInstance. The loader is the type
 * that OrderContextFactory builds.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an SendBillUseCase from an API service and an OngoingOrderSafetyLoader provider.
 */
public final class OrderStateFactory implements Factory {
    private final Provider<OrderApiService> contextProvider;

    private final Provider<OngoingOrderSafetyLoader> orderContextProvider;

    public OrderStateFactory(Provider<OrderApiService> contextProvider,
                             Provider<OngoingOrderSafetyLoader> orderContextProvider) {
        this.contextProvider = contextProvider;
        this.orderContextProvider = orderContextProvider;
    }

    @Override
    public SendBillUseCase get() {
        // Service first and loader second, matching the SendBillUseCase constructor. Resolution
        // happens on each call, so the factory can be created before either dependency exists.
        return newInstance(contextProvider.get(), orderContextProvider.get());
    }

    public static OrderStateFactory create(Provider<OrderApiService> contextProvider,
                                           Provider<OngoingOrderSafetyLoader> orderContextProvider) {
        return new OrderStateFactory(contextProvider, orderContextProvider);
    }

    public static SendBillUseCase newInstance(OrderApiService contextResponse,
                                               OngoingOrderSafetyLoader context) {
        return new SendBillUseCase(contextResponse, context);
    }
}
