/*
 * Dagger factory that builds a new CurrentNextStopFinder from a BundleOrderFilter and a
 * DriverLogger each time get or provide is called. The providers given at construction are kept
 * and queried again on every call, so whether those dependencies are shared depends on the
 * providers themselves.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FailedOrderProviderFactory implements Factory {
    private final Provider<BundleOrderFilter> filterProvider;
    private final Provider<DriverLogger> loggerProvider;

    @Override
    public Object get() {
        return provide();
    }
    
    public FailedOrderProviderFactory(Provider<BundleOrderFilter> filterProvider, Provider<DriverLogger> loggerProvider) {
        this.filterProvider = filterProvider;
        this.loggerProvider = loggerProvider;
    }
    
    public CurrentNextStopFinder provide() {
        return newInstance(filterProvider.get(), loggerProvider.get());
    }
    
    public static FailedOrderProviderFactory create(Provider<BundleOrderFilter> filterProvider, Provider<DriverLogger> loggerProvider) {
        return new FailedOrderProviderFactory(filterProvider, loggerProvider);
    }
    
    /**
     * Builds the finder from ready values, without going through providers.
     */
    public static CurrentNextStopFinder newInstance(BundleOrderFilter filter, DriverLogger logger) {
        return new CurrentNextStopFinder(filter, logger);
    }
}
