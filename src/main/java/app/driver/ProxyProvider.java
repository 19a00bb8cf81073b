/*
 * Builds ProfileStateMapper objects for Dagger. get() and newProxy() resolve the ResourceResolver
 * provider and hand it to newInstance, which constructs a new mapper on each call; create wraps a
 * provider into this factory.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProxyProvider implements Factory {
    private final Provider<ResourceResolver> resourceResolverProvider;

    public ProxyProvider(Provider<ResourceResolver> resourceResolverProvider) {
        this.resourceResolverProvider = resourceResolverProvider;
    }

    @Override
    public Object get() {
        return newProxy();
    }

    /**
     * The typed variant of get().
     */
    public ProfileStateMapper newProxy() {
        return newInstance(this.resourceResolverProvider.get());
    }

    public static ProxyProvider create(Provider<ResourceResolver> resourceResolverProvider) {
        return new ProxyProvider(resourceResolverProvider);
    }

    public static ProfileStateMapper newInstance(ResourceResolver resourceResolver) {
        return new ProfileStateMapper(resourceResolver);
    }
}
