/*
 * Dagger factory that builds a new NotificationRepository on each get() from a SessionTokenStore
 * and a CoroutineContextProvider. It pulls them from their providers in that order and passes them
 * to newInstance.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionTokenStoreProvider implements Factory {
    /**
     * Supplies the CoroutineContextProvider given as the repository's second constructor argument.
     */
    private final Provider<CoroutineContextProvider> analyticsTracker;
    private final Provider<SessionTokenStore> sessionTokenStore;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The store comes first and the context provider second in the constructor, in create and in
     * newInstance alike.
     */
    public SessionTokenStoreProvider(Provider<SessionTokenStore> sessionTokenStore, Provider<CoroutineContextProvider> analyticsTracker) {
        this.sessionTokenStore = sessionTokenStore;
        this.analyticsTracker = analyticsTracker;
    }

    public NotificationRepository provide() {
        return newInstance(this.sessionTokenStore.get(), this.analyticsTracker.get());
    }

    public static SessionTokenStoreProvider create(Provider<SessionTokenStore> sessionTokenStore, Provider<CoroutineContextProvider> analyticsTracker) {
        return new SessionTokenStoreProvider(sessionTokenStore, analyticsTracker);
    }

    public static NotificationRepository newInstance(SessionTokenStore sessionTokenStore, CoroutineContextProvider analyticsTracker) {
        return new NotificationRepository(sessionTokenStore, analyticsTracker);
    }
}
