/*
 * Dagger factory that produces a TimeoutCheck from CacheTimePolicyModule.create300LifeSpanCache,
 * fed the TimeProvider from its Provider on each get; it differs from CacheTimePolicyProvider only
 * in that module method.
 */
package app.driver;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.garterio.global.driver.data.CacheTimePolicyModule;
import javax.inject.Provider;

public final class CacheValidityProvider implements Factory {
    private final CacheTimePolicyModule module;
    private final Provider<TimeProvider> timeProvider;

    @Override
    public Object get() {
        return createPolicy();
    }

    public CacheValidityProvider(CacheTimePolicyModule cacheTimePolicyModule, Provider<TimeProvider> provider) {
        this.module = cacheTimePolicyModule;
        this.timeProvider = provider;
    }

    public static CacheValidityProvider create(CacheTimePolicyModule cacheTimePolicyModule, Provider<TimeProvider> provider) {
        return new CacheValidityProvider(cacheTimePolicyModule, provider);
    }

    public static TimeoutCheck providePolicy(CacheTimePolicyModule cacheTimePolicyModule, TimeProvider timeProvider) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException instead
        // of handing null to the caller.
        return Preconditions.checkNotNullFromProvides(cacheTimePolicyModule.create300LifeSpanCache(timeProvider));
    }

    public TimeoutCheck createPolicy() {
        // No policy is kept between calls; each get runs the module method again.
        return providePolicy(this.module, this.timeProvider.get());
    }
}
