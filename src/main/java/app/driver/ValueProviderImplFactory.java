package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ValueProviderImpl on each call, pulling its StringStore2 from the provider at that
 * moment, so nothing is cached here.
 */
public final class ValueProviderImplFactory implements Factory {
    private final Provider<StringStore2> source;

    public ValueProviderImplFactory(Provider<StringStore2> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ValueProviderImpl provide() {
        return newInstance(this.source.get());
    }

    public static ValueProviderImplFactory create(Provider<StringStore2> provider) {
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
