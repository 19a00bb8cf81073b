/*
 * Dagger factory that produces a TimeoutCheck from CacheTimePolicyModule.createAppLifeSpanCache,
 * passing in the TimeProvider taken from its Provider on each get.
 */
package app.driver;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.garterio.global.driver.data.CacheTimePolicyModule;
import javax.inject.Provider;

public final class CacheTimePolicyProvider implements Factory {
    private final CacheTimePolicyModule module;
    private final Provider<TimeProvider> timeProvider;

    @Override
    public Object get() {
        return createPolicy();
    }

    public CacheTimePolicyProvider(CacheTimePolicyModule cacheTimePolicyModule, Provider<TimeProvider> provider) {
        this.module = cacheTimePolicyModule;
        this.timeProvider = provider;
    }

    public static CacheTimePolicyProvider create(CacheTimePolicyModule cacheTimePolicyModule, Provider<TimeProvider> provider) {
        return new CacheTimePolicyProvider(cacheTimePolicyModule, provider);
    }

    public static TimeoutCheck providePolicy(CacheTimePolicyModule cacheTimePolicyModule, TimeProvider timeProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null policy.
        return Preconditions.checkNotNullFromProvides(cacheTimePolicyModule.createAppLifeSpanCache(timeProvider));
    }

    public TimeoutCheck createPolicy() {
        // Nothing is cached in this factory; each call asks the module again, using whatever
        // TimeProvider the Provider supplies at that moment.
        return providePolicy(this.module, this.timeProvider.get());
    }
}
