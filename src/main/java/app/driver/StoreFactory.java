/*
 * Despite its name, builds AviraErrorDialogHandler objects from a ResourceResolver provider. get
 * calls provideStore, which reads the resolver at call time and passes it to newStore. newStore
 * constructs a new handler on every call, and create is a static alias for the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StoreFactory implements Factory {
    private final Provider<ResourceResolver> resolverProvider;

    public StoreFactory(Provider<ResourceResolver> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    @Override
    public Object get() {
        return provideStore();
    }

    /**
     * Creates a new creator.
     */
    public static StoreFactory create(Provider<ResourceResolver> resolverProvider) {
        return new StoreFactory(resolverProvider);
    }

    /**
     * Provides a new instance of the originating class.
     */
    public AviraErrorDialogHandler provideStore() {
        return newStore(resolverProvider.get());
    }

    /**
     * Constructs a new instance.
     */
    public static AviraErrorDialogHandler newStore(ResourceResolver resolver) {
        return new AviraErrorDialogHandler(resolver);
    }
}
