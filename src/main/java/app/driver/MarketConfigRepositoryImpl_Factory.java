package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Factory for MarketConfigFetcher; on each provide() it wraps whatever MarketConfigSource the
 * provider returns at that moment in a new fetcher.
 */
public final class MarketConfigRepositoryImpl_Factory implements Factory {
    private final Provider<MarketConfigSource> source;

    public MarketConfigRepositoryImpl_Factory(Provider<MarketConfigSource> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public MarketConfigFetcher provide() {
        return newInstance(this.source.get());
    }

    public static MarketConfigRepositoryImpl_Factory create(Provider<MarketConfigSource> provider) {
        return new MarketConfigRepositoryImpl_Factory(provider);
    }

    public static MarketConfigFetcher newInstance(MarketConfigSource marketConfigSource) {
        return new MarketConfigFetcher(marketConfigSource);
    }
}
