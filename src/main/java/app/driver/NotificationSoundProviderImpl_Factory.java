package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationSoundResolver; it takes the session store and a bare String.
 */
public final class NotificationSoundProviderImpl_Factory implements Factory {

    private final Provider<DriverSessionStore> driverSessionStoreProvider;
    /**
     * The String dependency is an unqualified String binding; whichever String the component binds
     * is what the resolver receives.
     */
    private final Provider<String> stringProvider;

    public NotificationSoundProviderImpl_Factory(Provider<DriverSessionStore> driverSessionStoreProvider, Provider<String> stringProvider) {
        this.driverSessionStoreProvider = driverSessionStoreProvider;
        this.stringProvider = stringProvider;
    }

    public NotificationSoundResolver provide() {
        return newInstance(this.driverSessionStoreProvider.get(), this.stringProvider.get());
    }

    public static NotificationSoundProviderImpl_Factory createFactory(Provider<DriverSessionStore> driverSessionStoreProvider, Provider<String> stringProvider) {
        return new NotificationSoundProviderImpl_Factory(driverSessionStoreProvider, stringProvider);
    }

    /**
     * Builds the resolver from values already resolved.
     */
    public static NotificationSoundResolver newInstance(DriverSessionStore driverSessionStore, String str) {
        return new NotificationSoundResolver(driverSessionStore, str);
    }

    @Override
    public Object get() {
        return provide();
    }
}
