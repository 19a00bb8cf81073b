/*
 * Dagger factory that wraps the FlagDataSource from its Provider in a new FlagToggleImpl on each
 * get.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagStoreProvider implements Factory {
    private final Provider<FlagDataSource> flagStoreProvider;

    @Override
    public Object get() {
        return createFlagStore();
    }

    public FlagStoreProvider(Provider<FlagDataSource> provider) {
        this.flagStoreProvider = provider;
    }

    public static FlagStoreProvider create(Provider<FlagDataSource> provider) {
        return new FlagStoreProvider(provider);
    }

    /**
     * Static so that callers holding a FlagDataSource can build the FlagToggleImpl without a
     * factory instance.
     */
    public static FlagToggleImpl provideFlagStore(FlagDataSource flagStore) {
        return new FlagToggleImpl(flagStore);
    }

    public FlagToggleImpl createFlagStore() {
        // The Provider is asked on every call rather than once at construction.
        return provideFlagStore(this.flagStoreProvider.get());
    }
}
