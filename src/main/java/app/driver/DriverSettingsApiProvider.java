/*
 * Dagger factory that wraps a DriverSettingsApi provider. On each get() it pulls one
 * DriverSettingsApi and builds a new DistrictLocationRepositoryImpl around it through newInstance.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DriverSettingsApiProvider implements Factory {
    private final Provider<DriverSettingsApi> settingsApi;

    @Override
    public Object get() {
        return provide();
    }

    public DriverSettingsApiProvider(Provider<DriverSettingsApi> settingsApi) {
        this.settingsApi = settingsApi;
    }

    /**
     * Nothing is cached: two get() calls give two distinct repositories, each over whatever the
     * provider returned at that moment.
     */
    public DistrictLocationRepositoryImpl provide() {
        return newInstance(this.settingsApi.get());
    }

    public static DriverSettingsApiProvider create(Provider<DriverSettingsApi> settingsApi) {
        return new DriverSettingsApiProvider(settingsApi);
    }

    public static DistrictLocationRepositoryImpl newInstance(DriverSettingsApi driverSettingsApi) {
        return new DistrictLocationRepositoryImpl(driverSettingsApi);
    }
}
