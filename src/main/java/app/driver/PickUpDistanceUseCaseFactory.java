/*
 * Creates PickUpDistanceUseCase objects from a DistanceDataSource and a DriverLogger. The
 * providers are stored on construction and resolved only inside provide, which forwards the values
 * to newInstance.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PickUpDistanceUseCaseFactory implements Factory {
    private final Provider<DistanceDataSource> distanceDataSourceProvider;
    private final Provider<DriverLogger> loggerProvider;

    public PickUpDistanceUseCaseFactory(Provider<DistanceDataSource> distanceDataSourceProvider, Provider<DriverLogger> loggerProvider) {
        this.distanceDataSourceProvider = distanceDataSourceProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Raw Factory entry point that delegates to the typed provide.
     */
    @Override
    public Object get() {
        return provide();
    }

    public PickUpDistanceUseCase provide() {
        return newInstance(this.distanceDataSourceProvider.get(), this.loggerProvider.get());
    }

    public static PickUpDistanceUseCaseFactory create(Provider<DistanceDataSource> distanceDataSourceProvider, Provider<DriverLogger> loggerProvider) {
        return new PickUpDistanceUseCaseFactory(distanceDataSourceProvider, loggerProvider);
    }

    /**
     * Static constructor wrapper taking already resolved dependencies, data source first and
     * logger second.
     */
    public static PickUpDistanceUseCase newInstance(DistanceDataSource distanceDataSource, DriverLogger logger) {
        return new PickUpDistanceUseCase(distanceDataSource, logger);
    }
}
