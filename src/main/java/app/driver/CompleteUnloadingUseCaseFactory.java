package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps a fetcher from OrderStatusFactory's output type in a new CompleteUnloadingUseCase on each get()
 * call.
 */
public final class CompleteUnloadingUseCaseFactory implements Factory {
    private final Provider<CompleteUnloadingRepository> handlerProvider;

    public CompleteUnloadingUseCaseFactory(Provider<CompleteUnloadingRepository> handlerProvider) {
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
    public static CompleteUnloadingUseCaseFactory create(Provider<CompleteUnloadingRepository> handlerProvider) {
        return new CompleteUnloadingUseCaseFactory(handlerProvider);
    }

    public static CompleteUnloadingUseCase newInstance(CompleteUnloadingRepository statusHandler) {
        return new CompleteUnloadingUseCase(statusHandler);
    }
}
