/*
 * Dagger factory for AssignOrderHandler, from the order push use case and an OrderPushNavigator.
 * Each get() resolves both providers via newInstance and constructs a new handler.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationWorkerFactory implements Factory {
    /**
     * Use case provider; first handler argument.
     */
    private final Provider<ConsumeOrderPushNotificationUseCase> logger;
    /**
     * OrderPushNavigator provider; second handler argument.
     */
    private final Provider<OrderPushNavigator> coordinator;

    public NotificationWorkerFactory(Provider<ConsumeOrderPushNotificationUseCase> provider,
            Provider<OrderPushNavigator> provider2) {
        this.logger = provider;
        this.coordinator = provider2;
    }


    public AssignOrderHandler newInstance() {
        // No caching: both providers are read again on each call.
        return createInstance(this.logger.get(), this.coordinator.get());
    }

    public static NotificationWorkerFactory createInstance(Provider<ConsumeOrderPushNotificationUseCase> provider,
            Provider<OrderPushNavigator> provider2) {
        return new NotificationWorkerFactory(provider, provider2);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationWorkerFactory create(Provider<? extends ConsumeOrderPushNotificationUseCase> provider, Provider<? extends OrderPushNavigator> provider2) {
        // Unchecked casts narrow wildcard providers; erasure leaves them unchecked when run.
        return createInstance((Provider<ConsumeOrderPushNotificationUseCase>) provider, (Provider<OrderPushNavigator>) provider2);
    }

    public static AssignOrderHandler createInstance(ConsumeOrderPushNotificationUseCase logger,
            OrderPushNavigator coordinator) {
        // Arguments reach the handler constructor in the same order.
        return new AssignOrderHandler(logger, coordinator);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
