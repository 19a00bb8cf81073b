package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Produces a new OrderUpdateUseCase on each get(). The OrderResultRepository it uses comes from
 * handlerProvider, so it may be a new one each time.
 */
public final class OrderHandlerFactory implements lqh {
    private final lty<OrderActionService2> repositoryProvider;
    private final lty<LocationStore> settingsProvider;
    private final lty<OrderResultRepository> handlerProvider;



    public OrderHandlerFactory(lty<OrderActionService2> repositoryProvider,
                                        lty<LocationStore> settingsProvider,
                                        lty<OrderResultRepository> handlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * The three providers are read in field order, and all of them are read before the use case is
     * built.
     */
    @Override
    public OrderUpdateUseCase get() {
        return newInstance(repositoryProvider.get(), settingsProvider.get(), handlerProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved here.
     */
    public static OrderHandlerFactory create(lty<OrderActionService2> repositoryProvider,
                                                      lty<LocationStore> settingsProvider,
                                                      lty<OrderResultRepository> handlerProvider) {
        return new OrderHandlerFactory(repositoryProvider, settingsProvider, handlerProvider);
    }

    /**
     * Arguments are forwarded in the same order the OrderUpdateUseCase constructor takes them.
     */
    public static OrderUpdateUseCase newInstance(OrderActionService2 repository,
                                                 LocationStore settings, OrderResultRepository statusHandler) {
        return new OrderUpdateUseCase(repository, settings, statusHandler);
    }
}
