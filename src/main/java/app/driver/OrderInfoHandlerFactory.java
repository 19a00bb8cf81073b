package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a new CallUserHandler on every get() call. Each get() reads all four providers once, in
 * field order.
 */
public final class OrderInfoHandlerFactory implements lqh {
    private final lty<OrderActionService2> repositoryProvider;
    private final lty<LocationStore> settingsProvider;
    private final lty<CallUserRepository> paramsProvider;
    private final lty<Logger5> appLoggerProvider;




    public OrderInfoHandlerFactory(lty<OrderActionService2> repositoryProvider,
                             lty<LocationStore> settingsProvider,
                             lty<CallUserRepository> paramsProvider,
                             lty<Logger5> appLoggerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.paramsProvider = paramsProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    /**
     * The settings and params providers are separate; passing them in the wrong order would not
     * compile because their types differ.
     */
    @Override
    public CallUserHandler get() {
        return newInstance(repositoryProvider.get(), settingsProvider.get(), paramsProvider.get(), appLoggerProvider.get());
    }

    /**
     * Static entry point that wraps the four providers and resolves none of them.
     */
    public static OrderInfoHandlerFactory create(lty<OrderActionService2> repositoryProvider,
                                                          lty<LocationStore> settingsProvider,
                                                          lty<CallUserRepository> paramsProvider,
                                                          lty<Logger5> appLoggerProvider) {
        return new OrderInfoHandlerFactory(repositoryProvider, settingsProvider, paramsProvider, appLoggerProvider);
    }

    /**
     * The arguments go to the CallUserHandler constructor in this same order, including a null if
     * one is passed.
     */
    public static CallUserHandler newInstance(OrderActionService2 repository,
                                              LocationStore settings, CallUserRepository paymentParams,
                                              Logger5 appLogger) {
        return new CallUserHandler(repository, settings, paymentParams, appLogger);
    }
}
