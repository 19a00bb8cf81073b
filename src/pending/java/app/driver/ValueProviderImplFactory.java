package app.driver;

/**
 * Builds a new ValueProviderImpl on each call, pulling its StringStore2 from the provider at that
 * moment, so nothing is cached here.
 */
public final class ValueProviderImplFactory implements DependencyFactory {
    private final DependencyProvider<StringStore2> source;

    public ValueProviderImplFactory(DependencyProvider<StringStore2> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ValueProviderImpl provide() {
        return newInstance(this.source.get());
    }

    public static ValueProviderImplFactory create(DependencyProvider<StringStore2> provider) {
        return new ValueProviderImplFactory(provider);
    }

    /**
     * Static path for building a ValueProviderImpl straight from a store, without going through a
     * provider.
     */
    public static ValueProviderImpl newInstance(StringStore2 stringStore2) {
        return new ValueProviderImpl(stringStore2);
    }
}
