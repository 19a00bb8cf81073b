/*
 * Constructs PickUpDistanceFallbackUseCase from a DistanceDataSource and a DriverLogger, both
 * resolved from stored providers only when provide is invoked. The constructor, create and
 * newInstance all take the arguments in data-source-then-logger order.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PickUpDistanceFallbackUseCaseFactory implements Factory {
    private final Provider<DistanceDataSource> distanceDataSourceProvider;
    private final Provider<DriverLogger> loggerProvider;

    public PickUpDistanceFallbackUseCaseFactory(Provider<DistanceDataSource> distanceDataSourceProvider, Provider<DriverLogger> loggerProvider) {
        this.distanceDataSourceProvider = distanceDataSourceProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Each call queries both providers again, so whether callers share a data source or logger
     * depends on how those providers are bound.
     */
    public PickUpDistanceFallbackUseCase provide() {
        return newInstance(this.distanceDataSourceProvider.get(), this.loggerProvider.get());
    }

    public static PickUpDistanceFallbackUseCaseFactory create(Provider<DistanceDataSource> distanceDataSourceProvider, Provider<DriverLogger> loggerProvider) {
        return new PickUpDistanceFallbackUseCaseFactory(distanceDataSourceProvider, loggerProvider);
    }

    public static PickUpDistanceFallbackUseCase newInstance(DistanceDataSource distanceDataSource, DriverLogger logger) {
        return new PickUpDistanceFallbackUseCase(distanceDataSource, logger);
    }
}
