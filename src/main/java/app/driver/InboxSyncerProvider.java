/*
 * Dagger factory that assembles an InboxServiceImpl from six providers: a DriverAccountService, an
 * InboxLatestIdApi, an InboxRemoteApi, a TokenStore, a DriverLogger, and a CacheResponseStore that
 * maps String keys to InboxRedCountResponse values. Each get() runs provide(), which pulls one
 * value from every provider and hands them to newInstance, so each call builds a new service.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.driver.DriverAccountService;

public final class InboxSyncerProvider implements Factory {
    /**
     * Cache of InboxRedCountResponse values by string key, passed as the last constructor
     * argument.
     */
    private final Provider<CacheResponseStore<String, InboxRedCountResponse>> inboxCache;
    private final Provider<InboxRemoteApi> inboxRemoteApi;
    private final Provider<InboxLatestIdApi> latestIdApi;
    private final Provider<DriverAccountService> localStore;
    private final Provider<DriverLogger> ioDispatcher;
    private final Provider<TokenStore> syncStateStore;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The constructor, create, provide and newInstance all keep the same order of the six
     * dependencies: account service first, cache last.
     */
    public InboxSyncerProvider(Provider<DriverAccountService> localStore, Provider<InboxLatestIdApi> latestIdApi, Provider<InboxRemoteApi> inboxRemoteApi, Provider<TokenStore> syncStateStore, Provider<DriverLogger> ioDispatcher, Provider<CacheResponseStore<String, InboxRedCountResponse>> inboxCache) {
        this.localStore = localStore;
        this.latestIdApi = latestIdApi;
        this.inboxRemoteApi = inboxRemoteApi;
        this.syncStateStore = syncStateStore;
        this.ioDispatcher = ioDispatcher;
        this.inboxCache = inboxCache;
    }

    public InboxServiceImpl provide() {
        // Each provider is asked once per call, in the order the InboxServiceImpl constructor
        // takes them.
        return newInstance(this.localStore.get(), this.latestIdApi.get(), this.inboxRemoteApi.get(), this.syncStateStore.get(), this.ioDispatcher.get(), this.inboxCache.get());
    }

    public static InboxSyncerProvider create(Provider<DriverAccountService> localStore, Provider<InboxLatestIdApi> latestIdApi, Provider<InboxRemoteApi> inboxRemoteApi, Provider<TokenStore> syncStateStore, Provider<DriverLogger> ioDispatcher, Provider<CacheResponseStore<String, InboxRedCountResponse>> inboxCache) {
        return new InboxSyncerProvider(localStore, latestIdApi, inboxRemoteApi, syncStateStore, ioDispatcher, inboxCache);
    }

    /**
     * Argument order must match the DriverAccountService constructor.
     */
    public static InboxServiceImpl newInstance(DriverAccountService driverAccountService, InboxLatestIdApi inboxLatestIdApi, InboxRemoteApi inboxRemoteApi, TokenStore syncStateStore, DriverLogger ioDispatcher, CacheResponseStore<String, InboxRedCountResponse> inboxCache) {
        return new InboxServiceImpl(driverAccountService, inboxLatestIdApi, inboxRemoteApi, syncStateStore, ioDispatcher, inboxCache);
    }
}
