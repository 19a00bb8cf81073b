package app.driver;

/**
 * Factory for MarketConfigFetcher; on each provide() it wraps whatever MarketConfigSource the
 * provider returns at that moment in a new fetcher.
 */
public final class MarketConfigSourceProvider implements DependencyFactory {
    private final DependencyProvider<MarketConfigSource> source;

    public MarketConfigSourceProvider(DependencyProvider<MarketConfigSource> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public MarketConfigFetcher provide() {
        return newInstance(this.source.get());
    }

    public static MarketConfigSourceProvider create(DependencyProvider<MarketConfigSource> provider) {
        return new MarketConfigSourceProvider(provider);
    }

    public static MarketConfigFetcher newInstance(MarketConfigSource marketConfigSource) {
        return new MarketConfigFetcher(marketConfigSource);
    }
}
