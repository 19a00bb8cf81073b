/*
 * Dagger factory for PushNotificationHandler from ConsumeSBCAccountStatusChangeNotificationUseCase
 * and ConsumeAviraErrorUseCase providers. Each get() resolves both and constructs a new handler.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

public final class NotificationSyncFactory implements Factory {
    /**
     * Provider of the first handler argument.
     */
    private final Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> remote;
    /**
     * Provider of the second handler argument.
     */
    private final Provider<ConsumeAviraErrorUseCase> local;

    public NotificationSyncFactory(Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> provider,
            Provider<ConsumeAviraErrorUseCase> provider2) {
        this.remote = provider;
        this.local = provider2;
    }


    public PushNotificationHandler newInstance() {
        // Both providers are read on every call, and no resolved value is kept.
        return createInstance(this.remote.get(), this.local.get());
    }

    public static NotificationSyncFactory createInstance(Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> provider,
            Provider<ConsumeAviraErrorUseCase> provider2) {
        return new NotificationSyncFactory(provider, provider2);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationSyncFactory create(Provider<? extends ConsumeSBCAccountStatusChangeNotificationUseCase> provider, Provider<? extends ConsumeAviraErrorUseCase> provider2) {
        // Unchecked casts narrow the wildcard providers; erasure means nothing checks them at run
        // time.
        return createInstance((Provider<ConsumeSBCAccountStatusChangeNotificationUseCase>) provider, (Provider<ConsumeAviraErrorUseCase>) provider2);
    }

    public static PushNotificationHandler createInstance(ConsumeSBCAccountStatusChangeNotificationUseCase remote,
            ConsumeAviraErrorUseCase local) {
        // Arguments pass to the handler constructor in the same order they arrive.
        return new PushNotificationHandler(remote, local);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
