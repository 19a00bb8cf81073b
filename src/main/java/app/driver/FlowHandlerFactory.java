/*
 * Wraps an OrderCompleteUseCase from its provider in a new OrderDelegate on each get().
 * newInstance does the same for a use case the caller already has.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlowHandlerFactory implements Factory {
    private final Provider<OrderCompleteUseCase> flowProvider;

    public FlowHandlerFactory(Provider<OrderCompleteUseCase> flowProvider) {
        this.flowProvider = flowProvider;
    }

    @Override
    public OrderDelegate get() {
        // The use case is fetched when get() runs, not when the factory is built.
        return newInstance(flowProvider.get());
    }

    public static FlowHandlerFactory create(Provider<OrderCompleteUseCase> flowProvider) {
        return new FlowHandlerFactory(flowProvider);
    }

    public static OrderDelegate newInstance(OrderCompleteUseCase flow) {
        return new OrderDelegate(flow);
    }
}
