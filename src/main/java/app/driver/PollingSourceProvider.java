/*
 * Dagger factory that builds a new PenaltyFetcherImpl on every get() call from the PollingSource
 * its provider supplies.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PollingSourceProvider implements Factory {
    private final Provider<PollingSource> source;

    public PollingSourceProvider(Provider<PollingSource> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Resolves the PollingSource lazily at each call, so the fetcher is wired to whatever instance
     * the graph provides at that moment.
     */
    public PenaltyFetcherImpl provide() {
        return newInstance(this.source.get());
    }

    public static PollingSourceProvider create(Provider<PollingSource> provider) {
        return new PollingSourceProvider(provider);
    }

    public static PenaltyFetcherImpl newInstance(PollingSource pollingSource) {
        return new PenaltyFetcherImpl(pollingSource);
    }
}
