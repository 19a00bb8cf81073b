package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() produces a new ProfileDetailRepositoryImpl, wrapping whatever
 * ProfileDetailRemoteSource the provider returns at that moment.
 */
public final class ConfigSourceFactory implements Factory {
    private final Provider<ProfileDetailRemoteSource> configProvider;

    @Override
    public Object get() {
        return create();
    }

    public ConfigSourceFactory(Provider<ProfileDetailRemoteSource> configProvider) {
        this.configProvider = configProvider;
    }

    public ProfileDetailRepositoryImpl create() {
        return provide(configProvider.get());
    }

    public static ConfigSourceFactory of(Provider<ProfileDetailRemoteSource> configProvider) {
        return new ConfigSourceFactory(configProvider);
    }

    public static ProfileDetailRepositoryImpl provide(ProfileDetailRemoteSource configService) {
        return new ProfileDetailRepositoryImpl(configService);
    }

}
