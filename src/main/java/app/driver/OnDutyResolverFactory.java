/*
 * Builds OnDutyResolver objects. Each provide call asks the held DriverRemoteDataSource provider
 * for a data source and passes it to the resolver constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OnDutyResolverFactory implements Factory {
    private final Provider<DriverRemoteDataSource> driverRemoteDataSourceProvider;

    public OnDutyResolverFactory(Provider<DriverRemoteDataSource> driverRemoteDataSourceProvider) {
        this.driverRemoteDataSourceProvider = driverRemoteDataSourceProvider;
    }

    /**
     * Returns the same object as provide, typed as Object because the Factory interface is used
     * raw.
     */
    @Override
    public Object get() {
        return provide();
    }

    public OnDutyResolver provide() {
        return newInstance(this.driverRemoteDataSourceProvider.get());
    }

    public static OnDutyResolverFactory create(Provider<DriverRemoteDataSource> driverRemoteDataSourceProvider) {
        return new OnDutyResolverFactory(driverRemoteDataSourceProvider);
    }

    public static OnDutyResolver newInstance(DriverRemoteDataSource driverRemoteDataSource) {
        return new OnDutyResolver(driverRemoteDataSource);
    }
}
