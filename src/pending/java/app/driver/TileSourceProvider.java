package app.driver;

/**
 * Factory for SegmentLoader; every provide() call wraps the current TileSource.
 */
public final class TileSourceProvider implements DependencyFactory {
    private final DependencyProvider<TileSource> source;

    public TileSourceProvider(DependencyProvider<TileSource> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public SegmentLoader provide() {
        return newInstance(this.source.get());
    }

    public static TileSourceProvider create(DependencyProvider<TileSource> provider) {
        return new TileSourceProvider(provider);
    }

    public static SegmentLoader newInstance(TileSource tileSource) {
        return new SegmentLoader(tileSource);
    }
}
