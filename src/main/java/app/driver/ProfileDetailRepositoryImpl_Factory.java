package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() produces a new ProfileDetailRepositoryImpl, wrapping whatever
 * ProfileDetailRemoteSource the provider returns at that moment.
 */
public final class ProfileDetailRepositoryImpl_Factory implements Factory {
    private final Provider<ProfileDetailRemoteSource> configProvider;

    @Override
    public Object get() {
        return create();
    }

    public ProfileDetailRepositoryImpl_Factory(Provider<ProfileDetailRemoteSource> configProvider) {
        this.configProvider = configProvider;
    }

    public ProfileDetailRepositoryImpl create() {
        return provide(configProvider.get());
    }

    public static ProfileDetailRepositoryImpl_Factory of(Provider<ProfileDetailRemoteSource> configProvider) {
        return new ProfileDetailRepositoryImpl_Factory(configProvider);
    }

    public static ProfileDetailRepositoryImpl provide(ProfileDetailRemoteSource configService) {
        return new ProfileDetailRepositoryImpl(configService);
    }

}
