/*
 * Dagger factory that produces a new BundleStopResolver from a DriverDataSource and a
 * ResourceResolver each time get or provide runs. Both dependencies are read from the stored
 * providers at that moment, so the resolver gets whatever those providers return then.
 * DriverStatusStore is one implementation of DriverDataSource.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderRecordSourceFactory implements Factory {
    private final Provider<DriverDataSource> sourceProvider;
    private final Provider<ResourceResolver> resolverProvider;

    @Override
    public Object get() {
        return provide();
    }
    
    public OrderRecordSourceFactory(Provider<DriverDataSource> sourceProvider, Provider<ResourceResolver> resolverProvider) {
        this.sourceProvider = sourceProvider;
        this.resolverProvider = resolverProvider;
    }
    
    public BundleStopResolver provide() {
        return newInstance(sourceProvider.get(), resolverProvider.get());
    }
    
    public static OrderRecordSourceFactory create(Provider<DriverDataSource> sourceProvider, Provider<ResourceResolver> resolverProvider) {
        return new OrderRecordSourceFactory(sourceProvider, resolverProvider);
    }
    
    /**
     * Builds the resolver from ready values, skipping the providers.
     */
    public static BundleStopResolver newInstance(DriverDataSource source, ResourceResolver resolver) {
        return new BundleStopResolver(source, resolver);
    }
}
