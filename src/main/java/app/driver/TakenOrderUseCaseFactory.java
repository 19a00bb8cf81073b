package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a TakenOrderUseCase from four dependencies, one of which is a
 * TakenOrderResultRepository. Each get() call builds a new instance and reads every provider once.
 */
public final class TakenOrderUseCaseFactory implements Factory {
    private final Provider<RideOrderActionService> repositoryProvider;
    private final Provider<EventSink> storeProvider;
    private final Provider<LocationStore> settingsProvider;
    private final Provider<TakenOrderResultRepository> handlerProvider;




    public TakenOrderUseCaseFactory(Provider<RideOrderActionService> repositoryProvider,
                                              Provider<EventSink> storeProvider,
                                              Provider<LocationStore> settingsProvider,
                                              Provider<TakenOrderResultRepository> handlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * The providers are read in declaration order, from repository to handler, before construction
     * starts.
     */
    @Override
    public TakenOrderUseCase get() {
        return newInstance(repositoryProvider.get(), storeProvider.get(), settingsProvider.get(), handlerProvider.get());
    }

    /**
     * Only stores the providers, so the graph can be wired before any dependency exists.
     */
    public static TakenOrderUseCaseFactory create(Provider<RideOrderActionService> repositoryProvider,
                                                            Provider<EventSink> storeProvider,
                                                            Provider<LocationStore> settingsProvider,
                                                            Provider<TakenOrderResultRepository> handlerProvider) {
        return new TakenOrderUseCaseFactory(repositoryProvider, storeProvider, settingsProvider, handlerProvider);
    }

    /**
     * The parameter order must match the TakenOrderUseCase constructor: repository, store,
     * settings, handler.
     */
    public static TakenOrderUseCase newInstance(RideOrderActionService repository, EventSink store,
                                                         LocationStore settings, TakenOrderResultRepository statusHandler) {
        return new TakenOrderUseCase(repository, store, settings, statusHandler);
    }
}
