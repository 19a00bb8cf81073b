package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds OrderEditInteractor, which needs a BeforeLoadingTypeResolver produced by ConfigFactory2.
 */
public final class ModelFactory implements lqh {
    private final lty<OrderApiService> contextProvider;

    private final lty<BeforeLoadingTypeResolver> configProvider;

    public ModelFactory(lty<OrderApiService> contextProvider,
                        lty<BeforeLoadingTypeResolver> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public OrderEditInteractor get() {
        // Both providers are resolved per call.
        return newInstance(contextProvider.get(), configProvider.get());
    }

    public static ModelFactory create(lty<OrderApiService> contextProvider,
                                      lty<BeforeLoadingTypeResolver> configProvider) {
        return new ModelFactory(contextProvider, configProvider);
    }

    /**
     * Static path for callers that already hold the API service and resolver.
     */
    public static OrderEditInteractor newInstance(OrderApiService contextResponse,
                                                  BeforeLoadingTypeResolver configManager) {
        return new OrderEditInteractor(contextResponse, configManager);
    }
}
