package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Wraps one OrderCompleteUseCase in a new OrderDelegate on each get() call.
 */
public final class FlowHandlerFactory implements lqh {
    private final lty<OrderCompleteUseCase> flowProvider;

    public FlowHandlerFactory(lty<OrderCompleteUseCase> flowProvider) {
        this.flowProvider = flowProvider;
    }

    /**
     * Reading flowProvider here means the whole dependency chain of OrderCompleteUseCase is
     * resolved on each call, unless the provider caches its value.
     */
    @Override
    public OrderDelegate get() {
        return newInstance(flowProvider.get());
    }

    /**
     * Only stores the provider.
     */
    public static FlowHandlerFactory create(lty<OrderCompleteUseCase> flowProvider) {
        return new FlowHandlerFactory(flowProvider);
    }

    public static OrderDelegate newInstance(OrderCompleteUseCase flow) {
        return new OrderDelegate(flow);
    }
}
