package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory that builds a CurrentNextStopFinder from a filter and a logger; each get() creates a new
 * finder.
 */
public final class FailedOrderProviderFactory implements Factory {
    private final Provider<BundleOrderFilter> filterProvider;
    private final Provider<Logger5> loggerProvider;

    @Override
    public Object get() {
        return provide();
    }
    
    public FailedOrderProviderFactory(Provider<BundleOrderFilter> filterProvider, Provider<Logger5> loggerProvider) {
        this.filterProvider = filterProvider;
        this.loggerProvider = loggerProvider;
    }
    
    /**
     * Providers are resolved lazily here, once per call.
     */
    public CurrentNextStopFinder provide() {
        return newInstance(filterProvider.get(), loggerProvider.get());
    }
    
    public static FailedOrderProviderFactory create(Provider<BundleOrderFilter> filterProvider, Provider<Logger5> loggerProvider) {
        return new FailedOrderProviderFactory(filterProvider, loggerProvider);
    }
    
    public static CurrentNextStopFinder newInstance(BundleOrderFilter filter, Logger5 logger) {
        return new CurrentNextStopFinder(filter, logger);
    }
}
