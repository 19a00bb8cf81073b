package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BeforeLoadingTypeResolver from a settings store and a time provider.
 */
public final class BeforeLoadingTypeResolverFactory implements Factory {
    private final Provider<CommonConfigStore> preferenceProvider;

    private final Provider<TimeProvider> networkProvider;

    public BeforeLoadingTypeResolverFactory(Provider<CommonConfigStore> preferenceProvider,
                          Provider<TimeProvider> networkProvider) {
        this.preferenceProvider = preferenceProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public BeforeLoadingTypeResolver get() {
        // TimeProvider comes from the field named networkProvider and is passed as networkChecker.
        return newInstance(preferenceProvider.get(), networkProvider.get());
    }

    public static BeforeLoadingTypeResolverFactory create(Provider<CommonConfigStore> preferenceProvider,
                                       Provider<TimeProvider> networkProvider) {
        return new BeforeLoadingTypeResolverFactory(preferenceProvider, networkProvider);
    }

    /**
     * Argument order matches the resolver constructor: settings first, time second.
     */
    public static BeforeLoadingTypeResolver newInstance(CommonConfigStore preferenceStore, TimeProvider networkChecker) {
        return new BeforeLoadingTypeResolver(preferenceStore, networkChecker);
    }
}
