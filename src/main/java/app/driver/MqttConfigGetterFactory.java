/*
 * Provides MqttConfigGetter instances to Dagger from trip info, a string store, the login
 * repository and the driver account service. provide() reads each of the four providers once per
 * call and passes the values through newInstance to the MqttConfigGetter constructor.
 * createFactory wraps the providers, and get() forwards to provide().
 */
package app.driver;

import com.garterio.global.driver.domain.login.ILoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MqttConfigGetterFactory implements Factory {

    private final Provider<DriverTripInfo> driverTripInfoProvider;
    private final Provider<StringStore> stringStoreProvider;
    private final Provider<ILoginRepository> loginRepositoryProvider;
    private final Provider<DriverAccountService> driverAccountServiceProvider;

    public MqttConfigGetterFactory(Provider<DriverTripInfo> driverTripInfoProvider, Provider<StringStore> stringStoreProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<DriverAccountService> driverAccountServiceProvider) {
        this.driverTripInfoProvider = driverTripInfoProvider;
        this.stringStoreProvider = stringStoreProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.driverAccountServiceProvider = driverAccountServiceProvider;
    }

    /**
     * A new MqttConfigGetter is returned each time and no instance is cached here, so any sharing
     * must come from a scoped wrapper around this factory.
     */
    public MqttConfigGetter provide() {
        return newInstance(this.driverTripInfoProvider.get(), this.stringStoreProvider.get(), this.loginRepositoryProvider.get(), this.driverAccountServiceProvider.get());
    }

    public static MqttConfigGetterFactory createFactory(Provider<DriverTripInfo> driverTripInfoProvider, Provider<StringStore> stringStoreProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<DriverAccountService> driverAccountServiceProvider) {
        return new MqttConfigGetterFactory(driverTripInfoProvider, stringStoreProvider, loginRepositoryProvider, driverAccountServiceProvider);
    }

    /**
     * Takes ready-made dependencies, so the getter can be built without Dagger, for example in
     * tests.
     */
    public static MqttConfigGetter newInstance(DriverTripInfo driverTripInfo, StringStore stringStore, ILoginRepository iLoginRepository, DriverAccountService driverAccountService) {
        return new MqttConfigGetter(driverTripInfo, stringStore, iLoginRepository, driverAccountService);
    }

    @Override
    public Object get() {
        return provide();
    }
}
