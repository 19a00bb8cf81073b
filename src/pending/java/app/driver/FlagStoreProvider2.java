package app.driver;

/**
 * Factory for PairingRepositoryImpl; every provide() call wraps the current FlagStore3.
 */
public final class FlagStoreProvider2 implements DependencyFactory {
    private final DependencyProvider<FlagStore3> source;

    public FlagStoreProvider2(DependencyProvider<FlagStore3> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public PairingRepositoryImpl provide() {
        return newInstance(this.source.get());
    }

    public static FlagStoreProvider2 create(DependencyProvider<FlagStore3> provider) {
        return new FlagStoreProvider2(provider);
    }

    public static PairingRepositoryImpl newInstance(FlagStore3 flagStore3) {
        return new PairingRepositoryImpl(flagStore3);
    }
}
