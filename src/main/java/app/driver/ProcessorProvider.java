package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CurrencyConfigResponseCache, built from a currency fetcher, a currency repository and a timeout
 * check on each provide() call.
 */
public final class ProcessorProvider implements Factory {
    private final Provider<Fetcher> fetcherProvider;
    private final Provider<Repository> repositoryProvider;
    private final Provider<TimeoutCheck> timeoutCheckProvider;

    public ProcessorProvider(Provider<Fetcher> provider, Provider<Repository> provider2, Provider<TimeoutCheck> provider3) {
        this.fetcherProvider = provider;
        this.repositoryProvider = provider2;
        this.timeoutCheckProvider = provider3;
    }

    @Override
    public Object get() {
        return provide();
    }

    public CurrencyConfigResponseCache provide() {
        // Arguments follow the CurrencyConfigResponseCache constructor order: fetcher, repository, timeout
        // check.
        return newInstance(this.fetcherProvider.get(), this.repositoryProvider.get(), this.timeoutCheckProvider.get());
    }

    public static ProcessorProvider create(Provider<Fetcher> provider, Provider<Repository> provider2, Provider<TimeoutCheck> provider3) {
        return new ProcessorProvider(provider, provider2, provider3);
    }

    public static CurrencyConfigResponseCache newInstance(Fetcher fetcher, Repository repository, TimeoutCheck timeoutCheck) {
        return new CurrencyConfigResponseCache(fetcher, repository, timeoutCheck);
    }
}
