package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ValueProviderImpl on each call, pulling its SingleStringStore from the provider at that
 * moment, so nothing is cached here.
 */
public final class ValueProviderImplFactory implements Factory {
    private final Provider<SingleStringStore> source;

    public ValueProviderImplFactory(Provider<SingleStringStore> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ValueProviderImpl provide() {
        return newInstance(this.source.get());
    }

    public static ValueProviderImplFactory create(Provider<SingleStringStore> provider) {
        return new ValueProviderImplFactory(provider);
    }

    /**
     * Static path for building a ValueProviderImpl straight from a store, without going through a
     * provider.
     */
    public static ValueProviderImpl newInstance(SingleStringStore stringStore2) {
        return new ValueProviderImpl(stringStore2);
    }
}
