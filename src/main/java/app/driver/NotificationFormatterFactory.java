/*
 * Dagger factory for OrderEditByCsPushHandler, from the order push use case and an
 * OrderDetailLocationNavigator. Each get() resolves both providers through newInstance and builds
 * a new handler.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationFormatterFactory implements Factory {
    /**
     * Use case provider; first handler argument.
     */
    private final Provider<ConsumeOrderPushNotificationUseCase> logger;
    /**
     * Location navigator provider; second handler argument.
     */
    private final Provider<OrderDetailLocationNavigator> formatter;

    public NotificationFormatterFactory(Provider<ConsumeOrderPushNotificationUseCase> provider,
            Provider<OrderDetailLocationNavigator> provider2) {
        this.logger = provider;
        this.formatter = provider2;
    }


    public OrderEditByCsPushHandler newInstance() {
        // Overload resolution picks the value form of createInstance because both arguments are
        // resolved values, not providers.
        return createInstance(this.logger.get(), this.formatter.get());
    }

    public static NotificationFormatterFactory createInstance(Provider<ConsumeOrderPushNotificationUseCase> provider,
            Provider<OrderDetailLocationNavigator> provider2) {
        return new NotificationFormatterFactory(provider, provider2);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationFormatterFactory create(Provider<? extends ConsumeOrderPushNotificationUseCase> provider, Provider<? extends OrderDetailLocationNavigator> provider2) {
        // Unchecked casts narrow the wildcard providers; erasure means no check happens at run
        // time.
        return createInstance((Provider<ConsumeOrderPushNotificationUseCase>) provider, (Provider<OrderDetailLocationNavigator>) provider2);
    }

    public static OrderEditByCsPushHandler createInstance(ConsumeOrderPushNotificationUseCase logger,
            OrderDetailLocationNavigator formatter) {
        return new OrderEditByCsPushHandler(logger, formatter);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
