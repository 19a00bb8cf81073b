/*
 * Supplies InboxUnreadChecker instances, each built around an InboxService that the stored
 * provider yields when provide is called.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InboxUnreadCheckerFactory implements Factory {
    private final Provider<InboxService> inboxServiceProvider;

    public InboxUnreadCheckerFactory(Provider<InboxService> inboxServiceProvider) {
        this.inboxServiceProvider = inboxServiceProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public InboxUnreadChecker provide() {
        return newInstance(this.inboxServiceProvider.get());
    }

    /**
     * Only wraps the provider; no service is requested until provide or get runs.
     */
    public static InboxUnreadCheckerFactory create(Provider<InboxService> inboxServiceProvider) {
        return new InboxUnreadCheckerFactory(inboxServiceProvider);
    }

    /**
     * Direct construction path that takes an already resolved service.
     */
    public static InboxUnreadChecker newInstance(InboxService inboxService) {
        return new InboxUnreadChecker(inboxService);
    }
}
