/*
 * Produces CashierUrlFetcher instances. A CashierUrlService and a Triple3Holder are resolved from
 * their providers when provide is called, then both are passed to the constructor via newInstance.
 * The constructor and create only store the providers, so resolution is deferred until then.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CashierUrlFetcherFactory implements Factory {
    private final Provider<CashierUrlService> cashierUrlServiceProvider;
    private final Provider<Triple3Holder> triple3HolderProvider;

    public CashierUrlFetcherFactory(Provider<CashierUrlService> cashierUrlServiceProvider, Provider<Triple3Holder> triple3HolderProvider) {
        this.cashierUrlServiceProvider = cashierUrlServiceProvider;
        this.triple3HolderProvider = triple3HolderProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public CashierUrlFetcher provide() {
        return newInstance(this.cashierUrlServiceProvider.get(), this.triple3HolderProvider.get());
    }

    public static CashierUrlFetcherFactory create(Provider<CashierUrlService> cashierUrlServiceProvider, Provider<Triple3Holder> triple3HolderProvider) {
        return new CashierUrlFetcherFactory(cashierUrlServiceProvider, triple3HolderProvider);
    }

    /**
     * Bypasses the providers entirely and passes the arguments to the constructor, service first
     * and holder second.
     */
    public static CashierUrlFetcher newInstance(CashierUrlService cashierUrlService, Triple3Holder triple3Holder) {
        return new CashierUrlFetcher(cashierUrlService, triple3Holder);
    }
}
