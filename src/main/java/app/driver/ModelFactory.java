/*
 * Builds OrderEditInteractor objects from an OrderApiService provider and a
 * BeforeLoadingTypeResolver provider. Both are resolved on every get() call and passed to
 * newInstance in that order. ProcessorFactory takes these same two provider types as its first two
 * inputs.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds OrderEditInteractor, which needs a BeforeLoadingTypeResolver produced by BeforeLoadingTypeResolverFactory.
 */
public final class ModelFactory implements Factory {
    private final Provider<OrderApiService> contextProvider;

    private final Provider<BeforeLoadingTypeResolver> configProvider;

    public ModelFactory(Provider<OrderApiService> contextProvider,
                        Provider<BeforeLoadingTypeResolver> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public OrderEditInteractor get() {
        // Service first and resolver second; each call yields a new interactor.
        return newInstance(contextProvider.get(), configProvider.get());
    }

    public static ModelFactory create(Provider<OrderApiService> contextProvider,
                                      Provider<BeforeLoadingTypeResolver> configProvider) {
        return new ModelFactory(contextProvider, configProvider);
    }

    public static OrderEditInteractor newInstance(OrderApiService contextResponse,
                                                  BeforeLoadingTypeResolver configManager) {
        return new OrderEditInteractor(contextResponse, configManager);
    }
}
