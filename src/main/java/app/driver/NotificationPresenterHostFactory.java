/*
 * Dagger factory for OrderAutoCompleteHandler, from the order push use case and an
 * OrderDetailNavigator. Each get() resolves both providers through newInstance and builds a new
 * handler.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationPresenterHostFactory implements Factory {
    /**
     * Use case provider; first handler argument.
     */
    private final Provider<ConsumeOrderPushNotificationUseCase> logger;
    /**
     * OrderDetailNavigator provider; second handler argument.
     */
    private final Provider<OrderDetailNavigator> presenter;

    public NotificationPresenterHostFactory(Provider<ConsumeOrderPushNotificationUseCase> provider,
            Provider<OrderDetailNavigator> provider2) {
        this.logger = provider;
        this.presenter = provider2;
    }


    public OrderAutoCompleteHandler newInstance() {
        // Both providers are read on every call, so the factory keeps nothing it has resolved.
        return createInstance(this.logger.get(), this.presenter.get());
    }

    public static NotificationPresenterHostFactory createInstance(Provider<ConsumeOrderPushNotificationUseCase> provider,
            Provider<OrderDetailNavigator> provider2) {
        return new NotificationPresenterHostFactory(provider, provider2);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationPresenterHostFactory create(Provider<? extends ConsumeOrderPushNotificationUseCase> provider, Provider<? extends OrderDetailNavigator> provider2) {
        // Unchecked casts narrow wildcard providers; erasure means no runtime check.
        return createInstance((Provider<ConsumeOrderPushNotificationUseCase>) provider, (Provider<OrderDetailNavigator>) provider2);
    }

    public static OrderAutoCompleteHandler createInstance(ConsumeOrderPushNotificationUseCase logger,
            OrderDetailNavigator presenter) {
        // Arguments go to the handler constructor in the same order.
        return new OrderAutoCompleteHandler(logger, presenter);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
