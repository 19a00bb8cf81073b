/*
 * Dagger factory that, on each get(), pulls one SettingsRemoteApi and builds a new
 * AppRepositoryImpl around it through newInstance; create wraps the provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsRemoteApiProvider implements Factory {
    private final Provider<SettingsRemoteApi> settingsRemoteApi;

    @Override
    public Object get() {
        return provide();
    }

    public SettingsRemoteApiProvider(Provider<SettingsRemoteApi> settingsRemoteApi) {
        this.settingsRemoteApi = settingsRemoteApi;
    }

    /**
     * The factory holds no instance, so each call returns a separate AppRepositoryImpl.
     */
    public AppRepositoryImpl provide() {
        return newInstance(this.settingsRemoteApi.get());
    }

    public static SettingsRemoteApiProvider create(Provider<SettingsRemoteApi> settingsRemoteApi) {
        return new SettingsRemoteApiProvider(settingsRemoteApi);
    }

    public static AppRepositoryImpl newInstance(SettingsRemoteApi settingsRemoteApi) {
        return new AppRepositoryImpl(settingsRemoteApi);
    }
}
