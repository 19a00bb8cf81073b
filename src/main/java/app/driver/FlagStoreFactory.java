/*
 * Dagger factory that builds a FlagStoreImpl from a FlagRemoteDataSource and a SessionRemoteApi.
 * get calls create, which resolves both providers on every call and passes them to the static
 * provide; of and provide also serve callers that do not go through Dagger.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FlagStoreFactory implements Factory {
    private final Provider<FlagRemoteDataSource> flagStoreProvider;
    /**
     * Yields the SessionRemoteApi that is passed to FlagStoreImpl as its second argument.
     */
    private final Provider<SessionRemoteApi> settingsProvider;

    @Override
    public Object get() {
        return create();
    }

    public FlagStoreFactory(Provider<FlagRemoteDataSource> flagStoreProvider, Provider<SessionRemoteApi> settingsProvider) {
        this.flagStoreProvider = flagStoreProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Returns a new FlagStoreImpl on each call.
     */
    public FlagStoreImpl create() {
        return provide(flagStoreProvider.get(), settingsProvider.get());
    }

    public static FlagStoreFactory of(Provider<FlagRemoteDataSource> flagStoreProvider, Provider<SessionRemoteApi> settingsProvider) {
        return new FlagStoreFactory(flagStoreProvider, settingsProvider);
    }

    public static FlagStoreImpl provide(FlagRemoteDataSource flagRemoteDataSource, SessionRemoteApi sessionRemoteApi) {
        return new FlagStoreImpl(flagRemoteDataSource, sessionRemoteApi);
    }

}
