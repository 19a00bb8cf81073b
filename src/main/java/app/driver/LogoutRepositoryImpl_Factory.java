package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory that builds a new SafeBooleanStore from the flag source on every get().
 */
public final class LogoutRepositoryImpl_Factory implements Factory {
    private final Provider<FeatureFlagSource> featureFlagSource;

    @Override
    public Object get() {
        return provide();
    }

    public LogoutRepositoryImpl_Factory(Provider<FeatureFlagSource> featureFlagSource) {
        this.featureFlagSource = featureFlagSource;
    }

    public SafeBooleanStore provide() {
        return newInstance(this.featureFlagSource.get());
    }

    public static LogoutRepositoryImpl_Factory create(Provider<FeatureFlagSource> featureFlagSource) {
        return new LogoutRepositoryImpl_Factory(featureFlagSource);
    }

    public static SafeBooleanStore newInstance(FeatureFlagSource featureFlagSource) {
        return new SafeBooleanStore(featureFlagSource);
    }
}
