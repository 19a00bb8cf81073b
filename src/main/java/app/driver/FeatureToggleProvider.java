/*
 * Dagger factory that pairs a FeatureToggle with the WithdrawPreferenceStoreImpl that depends on
 * it.
 */
package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Factory for WithdrawPreferenceStoreImpl; every provide() call wraps the current FeatureToggle.
 */
public final class FeatureToggleProvider implements Factory {
    private final Provider<FeatureToggle> source;

    public FeatureToggleProvider(Provider<FeatureToggle> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        // Returns the same result as provide(), typed as Object to satisfy the raw Factory
        // interface.
        return provide();
    }

    public WithdrawPreferenceStoreImpl provide() {
        return newInstance(this.source.get());
    }

    public static FeatureToggleProvider create(Provider<FeatureToggle> provider) {
        return new FeatureToggleProvider(provider);
    }

    /**
     * Static path that constructs the store from an already resolved FeatureToggle without going
     * through a Provider.
     */
    public static WithdrawPreferenceStoreImpl newInstance(FeatureToggle featureToggle) {
        return new WithdrawPreferenceStoreImpl(featureToggle);
    }
}
