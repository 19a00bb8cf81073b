package app.driver;

/**
 * Factory for ConfigFetcher; every provide() call asks the source for a LookupService and wraps it
 * in a fresh instance.
 */
public final class LookupClientProvider implements DependencyFactory {
    private final DependencyProvider<LookupService> source;

    public LookupClientProvider(DependencyProvider<LookupService> source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ConfigFetcher provide() {
        return newInstance(this.source.get());
    }

    public static LookupClientProvider create(DependencyProvider<LookupService> source) {
        return new LookupClientProvider(source);
    }

    public static ConfigFetcher newInstance(LookupService lookupService) {
        return new ConfigFetcher(lookupService);
    }
}
