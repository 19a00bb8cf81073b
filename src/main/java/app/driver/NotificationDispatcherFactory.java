/*
 * Dagger factory for OrderCancelPushHandler from the order push use case and an
 * OrderDetailNavigator. get() calls newInstance, which resolves both providers and builds a new
 * handler each time.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationDispatcherFactory implements Factory {
    /**
     * Use case provider; first handler argument.
     */
    private final Provider<ConsumeOrderPushNotificationUseCase> logger;
    /**
     * Navigator provider; second handler argument.
     */
    private final Provider<OrderDetailNavigator> handler;

    public NotificationDispatcherFactory(Provider<ConsumeOrderPushNotificationUseCase> provider,
            Provider<OrderDetailNavigator> provider2) {
        this.logger = provider;
        this.handler = provider2;
    }


    public OrderCancelPushHandler newInstance() {
        // Nothing is cached: both providers are read on every call.
        return createInstance(this.logger.get(), this.handler.get());
    }

    public static NotificationDispatcherFactory createInstance(Provider<ConsumeOrderPushNotificationUseCase> provider,
            Provider<OrderDetailNavigator> provider2) {
        return new NotificationDispatcherFactory(provider, provider2);
    }

    public static OrderCancelPushHandler createInstance(ConsumeOrderPushNotificationUseCase logger,
            OrderDetailNavigator handler) {
        return new OrderCancelPushHandler(logger, handler);
    }

    @Override
    public Object get() {
        return newInstance();
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationDispatcherFactory create(Provider<? extends ConsumeOrderPushNotificationUseCase> provider, Provider<? extends OrderDetailNavigator> provider2) {
        // Narrows the wildcard providers by unchecked casts, which erasure does not check at run
        // time, then delegates to createInstance.
        return createInstance((Provider<ConsumeOrderPushNotificationUseCase>) provider, (Provider<OrderDetailNavigator>) provider2);
    }
}
