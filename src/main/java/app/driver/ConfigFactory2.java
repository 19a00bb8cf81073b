package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BeforeLoadingTypeResolver from a settings store and a time provider.
 */
public final class ConfigFactory2 implements Factory {
    private final Provider<SettingsStore2> preferenceProvider;

    private final Provider<TimeProvider> networkProvider;

    public ConfigFactory2(Provider<SettingsStore2> preferenceProvider,
                          Provider<TimeProvider> networkProvider) {
        this.preferenceProvider = preferenceProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public BeforeLoadingTypeResolver get() {
        // TimeProvider comes from the field named networkProvider and is passed as networkChecker.
        return newInstance(preferenceProvider.get(), networkProvider.get());
    }

    public static ConfigFactory2 create(Provider<SettingsStore2> preferenceProvider,
                                       Provider<TimeProvider> networkProvider) {
        return new ConfigFactory2(preferenceProvider, networkProvider);
    }

    /**
     * Argument order matches the resolver constructor: settings first, time second.
     */
    public static BeforeLoadingTypeResolver newInstance(SettingsStore2 preferenceStore, TimeProvider networkChecker) {
        return new BeforeLoadingTypeResolver(preferenceStore, networkChecker);
    }
}
