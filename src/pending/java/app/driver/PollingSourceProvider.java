package app.driver;

/**
 * Factory for PenaltyFetcherImpl; every provide() call wraps the current PollingSource.
 */
public final class PollingSourceProvider implements DependencyFactory {
    private final DependencyProvider<PollingSource> source;

    public PollingSourceProvider(DependencyProvider<PollingSource> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public PenaltyFetcherImpl provide() {
        return newInstance(this.source.get());
    }

    public static PollingSourceProvider create(DependencyProvider<PollingSource> provider) {
        return new PollingSourceProvider(provider);
    }

    public static PenaltyFetcherImpl newInstance(PollingSource pollingSource) {
        return new PenaltyFetcherImpl(pollingSource);
    }
}
