package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps a fetcher from OrderStatusFactory's output type in a new CompleteUnloadingUseCase on each get()
 * call.
 */
public final class StatusHandlerFactory22 implements Factory {
    private final Provider<CompleteUnloadingRepository> handlerProvider;

    public StatusHandlerFactory22(Provider<CompleteUnloadingRepository> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    /**
     * The fetcher is obtained again on each call, unless handlerProvider caches it.
     */
    @Override
    public CompleteUnloadingUseCase get() {
        return newInstance(handlerProvider.get());
    }

    /**
     * Only stores the provider.
     */
    public static StatusHandlerFactory22 create(Provider<CompleteUnloadingRepository> handlerProvider) {
        return new StatusHandlerFactory22(handlerProvider);
    }

    public static CompleteUnloadingUseCase newInstance(CompleteUnloadingRepository statusHandler) {
        return new CompleteUnloadingUseCase(statusHandler);
    }
}
