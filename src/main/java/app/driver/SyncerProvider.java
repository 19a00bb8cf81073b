/*
 * Dagger factory that builds a new DriverAccountRepositoryImpl on every get() call from six
 * dependencies: a cached account-info store keyed by Unit, a LocalStore, a DriverLogger, an
 * AppCoroutineScope, a CoroutineContextProvider and a DriverStatusApi. The constructor, provide(),
 * create() and newInstance() all keep this same positional order, which is the order the
 * repository constructor takes.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Unit;

/**
 * Factory for DriverAccountRepositoryImpl with six dependencies. Field names do not match their
 * types: clockProvider holds the DriverLogger provider, networkProvider holds the
 * CoroutineContextProvider provider, and loggerProvider holds the DriverStatusApi provider.
 */
public final class SyncerProvider implements Factory {
    private final Provider<CacheResponseStore<Unit, DriverAccountInfoData>> channelProvider;
    private final Provider<LocalStore> repositoryProvider;
    private final Provider<DriverLogger> clockProvider;
    private final Provider<AppCoroutineScope> schedulerProvider;
    private final Provider<CoroutineContextProvider> networkProvider;
    private final Provider<DriverStatusApi> loggerProvider;

    /**
     * The six providers are stored by position, so any reordering here must be matched in
     * provide(), create() and newInstance().
     */
    public SyncerProvider(Provider<CacheResponseStore<Unit, DriverAccountInfoData>> provider, Provider<LocalStore> provider2, Provider<DriverLogger> provider3, Provider<AppCoroutineScope> provider4, Provider<CoroutineContextProvider> provider5, Provider<DriverStatusApi> provider6) {
        this.channelProvider = provider;
        this.repositoryProvider = provider2;
        this.clockProvider = provider3;
        this.schedulerProvider = provider4;
        this.networkProvider = provider5;
        this.loggerProvider = provider6;
    }

    @Override
    public Object get() {
        return provide();
    }

    public DriverAccountRepositoryImpl provide() {
        // Asks each provider for a fresh value in constructor order; the provider field names are
        // no guide to what is passed at each position.
        return newInstance(this.channelProvider.get(), this.repositoryProvider.get(), this.clockProvider.get(), this.schedulerProvider.get(), this.networkProvider.get(), this.loggerProvider.get());
    }

    public static SyncerProvider create(Provider<CacheResponseStore<Unit, DriverAccountInfoData>> provider, Provider<LocalStore> provider2, Provider<DriverLogger> provider3, Provider<AppCoroutineScope> provider4, Provider<CoroutineContextProvider> provider5, Provider<DriverStatusApi> provider6) {
        return new SyncerProvider(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * The parameter named clock receives the CoroutineContextProvider, not a time source.
     */
    public static DriverAccountRepositoryImpl newInstance(CacheResponseStore<Unit, DriverAccountInfoData> requestSource, LocalStore localStore, DriverLogger logger, AppCoroutineScope scope, CoroutineContextProvider clock, DriverStatusApi driverStatusApi) {
        return new DriverAccountRepositoryImpl(requestSource, localStore, logger, scope, clock, driverStatusApi);
    }
}
