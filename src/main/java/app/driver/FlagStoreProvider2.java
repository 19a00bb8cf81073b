package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Factory for PairingRepositoryImpl; every provide() call wraps the current FlagStore3.
 */
public final class FlagStoreProvider2 implements Factory {
    private final Provider<FlagStore3> source;

    public FlagStoreProvider2(Provider<FlagStore3> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public PairingRepositoryImpl provide() {
        return newInstance(this.source.get());
    }

    public static FlagStoreProvider2 create(Provider<FlagStore3> provider) {
        return new FlagStoreProvider2(provider);
    }

    public static PairingRepositoryImpl newInstance(FlagStore3 flagStore3) {
        return new PairingRepositoryImpl(flagStore3);
    }
}
