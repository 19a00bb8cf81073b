/*
 * Dagger factory that, on each get(), pulls one InboxRemoteApi and one TimeoutCheck from its
 * providers and builds a new CachedRedCount from them through newInstance.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InboxRemoteApiProvider implements Factory {
    private final Provider<InboxRemoteApi> inboxRemoteApi;
    /**
     * Supplies the TimeoutCheck passed as CachedRedCount's second constructor argument.
     */
    private final Provider<TimeoutCheck> inboxStore;

    @Override
    public Object get() {
        return provide();
    }

    public InboxRemoteApiProvider(Provider<InboxRemoteApi> inboxRemoteApi, Provider<TimeoutCheck> inboxStore) {
        this.inboxRemoteApi = inboxRemoteApi;
        this.inboxStore = inboxStore;
    }

    public CachedRedCount provide() {
        // Both providers are asked on every call; whether their values repeat depends on those
        // providers.
        return newInstance(this.inboxRemoteApi.get(), this.inboxStore.get());
    }

    public static InboxRemoteApiProvider create(Provider<InboxRemoteApi> inboxRemoteApi, Provider<TimeoutCheck> inboxStore) {
        return new InboxRemoteApiProvider(inboxRemoteApi, inboxStore);
    }

    public static CachedRedCount newInstance(InboxRemoteApi inboxRemoteApi, TimeoutCheck inboxStore) {
        return new CachedRedCount(inboxRemoteApi, inboxStore);
    }
}
