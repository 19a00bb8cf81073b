/*
 * Dagger factory that builds a new LocationTempStoreRepository on each get() from three providers:
 * an InboxStateStore, an AppCoroutineScope and a DriverLogger. provide() pulls one value from each
 * and passes them to newInstance in that order. newInstance declares the scope as a plain
 * CoroutineScope.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineScope;

public final class InboxStateStoreProvider implements Factory {
    private final Provider<InboxStateStore> inboxStateStore;
    private final Provider<DriverLogger> ioDispatcher;
    private final Provider<AppCoroutineScope> sessionStore;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The parameter order here (store, scope, logger) is the order that create and newInstance
     * use; the field declarations list them differently.
     */
    public InboxStateStoreProvider(Provider<InboxStateStore> inboxStateStore, Provider<AppCoroutineScope> sessionStore, Provider<DriverLogger> ioDispatcher) {
        this.inboxStateStore = inboxStateStore;
        this.sessionStore = sessionStore;
        this.ioDispatcher = ioDispatcher;
    }

    public LocationTempStoreRepository provide() {
        return newInstance(this.inboxStateStore.get(), this.sessionStore.get(), this.ioDispatcher.get());
    }

    public static InboxStateStoreProvider create(Provider<InboxStateStore> inboxStateStore, Provider<AppCoroutineScope> sessionStore, Provider<DriverLogger> ioDispatcher) {
        return new InboxStateStoreProvider(inboxStateStore, sessionStore, ioDispatcher);
    }

    public static LocationTempStoreRepository newInstance(InboxStateStore inboxStateStore, CoroutineScope sessionStore, DriverLogger ioDispatcher) {
        return new LocationTempStoreRepository(inboxStateStore, sessionStore, ioDispatcher);
    }
}
