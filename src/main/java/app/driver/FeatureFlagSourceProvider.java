package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory that builds a new SafeBooleanStore from the flag source on every get().
 */
public final class FeatureFlagSourceProvider implements Factory {
    private final Provider<FeatureFlagSource> featureFlagSource;

    @Override
    public Object get() {
        return provide();
    }

    public FeatureFlagSourceProvider(Provider<FeatureFlagSource> featureFlagSource) {
        this.featureFlagSource = featureFlagSource;
    }

    public SafeBooleanStore provide() {
        return newInstance(this.featureFlagSource.get());
    }

    public static FeatureFlagSourceProvider create(Provider<FeatureFlagSource> featureFlagSource) {
        return new FeatureFlagSourceProvider(featureFlagSource);
    }

    public static SafeBooleanStore newInstance(FeatureFlagSource featureFlagSource) {
        return new SafeBooleanStore(featureFlagSource);
    }
}
