/*
 * Dagger factory that builds a new ConfigFetcher around the LookupService from its provider each
 * time get() or provide() is called.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class LookupClientProvider implements Factory {
    private final Provider<LookupService> source;

    public LookupClientProvider(Provider<LookupService> source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ConfigFetcher provide() {
        return newInstance(this.source.get());
    }

    public static LookupClientProvider create(Provider<LookupService> source) {
        return new LookupClientProvider(source);
    }

    /**
     * Direct construction path that takes an already resolved LookupService instead of a Provider.
     */
    public static ConfigFetcher newInstance(LookupService lookupService) {
        return new ConfigFetcher(lookupService);
    }
}
