/*
 * Dagger factory that builds a DriverMappingRepository from a DriverVersionMappingApi, a
 * DriverVersionStore and a DriverLogger. Each get() goes through provide(), which pulls one value
 * from each of the three providers and hands them to newInstance, so every call yields a new
 * repository. create is the static entry point that wraps the providers.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DriverAndVersionMappingApiProvider implements Factory {
    private final Provider<DriverVersionMappingApi> mappingApi;
    private final Provider<DriverVersionStore> keyValueStore;
    private final Provider<DriverLogger> ioDispatcher;

    @Override
    public Object get() {
        return provide();
    }

    public DriverAndVersionMappingApiProvider(Provider<DriverVersionMappingApi> mappingApi, Provider<DriverVersionStore> keyValueStore, Provider<DriverLogger> ioDispatcher) {
        this.mappingApi = mappingApi;
        this.keyValueStore = keyValueStore;
        this.ioDispatcher = ioDispatcher;
    }

    public DriverMappingRepository provide() {
        // Arguments follow newInstance's order: mapping API, then store, then logger.
        return newInstance(this.mappingApi.get(), this.keyValueStore.get(), this.ioDispatcher.get());
    }

    public static DriverAndVersionMappingApiProvider create(Provider<DriverVersionMappingApi> mappingApi, Provider<DriverVersionStore> keyValueStore, Provider<DriverLogger> ioDispatcher) {
        return new DriverAndVersionMappingApiProvider(mappingApi, keyValueStore, ioDispatcher);
    }

    public static DriverMappingRepository newInstance(DriverVersionMappingApi driverVersionMappingApi, DriverVersionStore keyValueStore, DriverLogger ioDispatcher) {
        return new DriverMappingRepository(driverVersionMappingApi, keyValueStore, ioDispatcher);
    }
}
