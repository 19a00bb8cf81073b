package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Factory for PairingRepositoryImpl; every provide() call wraps the current FleetDataSource.
 */
public final class PairingRepositoryFactory implements Factory {
    private final Provider<FleetDataSource> source;

    public PairingRepositoryFactory(Provider<FleetDataSource> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public PairingRepositoryImpl provide() {
        return newInstance(this.source.get());
    }

    public static PairingRepositoryFactory create(Provider<FleetDataSource> provider) {
        return new PairingRepositoryFactory(provider);
    }

    public static PairingRepositoryImpl newInstance(FleetDataSource flagStore3) {
        return new PairingRepositoryImpl(flagStore3);
    }
}
