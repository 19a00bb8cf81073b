/*
 * Dagger factory for OrderEditByUserPushHandler, which takes the order push use case and an
 * OrderEditPushHandler. Each get() resolves both providers and builds a new handler, so the inner
 * OrderEditPushHandler is whatever its provider returns at that moment.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationMapperFactory implements Factory {
    /**
     * Use case provider; first argument.
     */
    private final Provider<ConsumeOrderPushNotificationUseCase> logger;
    /**
     * Provider of the OrderEditPushHandler passed second.
     */
    private final Provider<OrderEditPushHandler> mapper;

    public NotificationMapperFactory(Provider<ConsumeOrderPushNotificationUseCase> provider,
            Provider<OrderEditPushHandler> provider2) {
        this.logger = provider;
        this.mapper = provider2;
    }


    public OrderEditByUserPushHandler newInstance() {
        return createInstance(this.logger.get(), this.mapper.get());
    }

    public static NotificationMapperFactory createInstance(Provider<ConsumeOrderPushNotificationUseCase> provider,
            Provider<OrderEditPushHandler> provider2) {
        return new NotificationMapperFactory(provider, provider2);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationMapperFactory create(Provider<? extends ConsumeOrderPushNotificationUseCase> provider, Provider<? extends OrderEditPushHandler> provider2) {
        // Unchecked casts narrow the wildcard providers before delegating to createInstance;
        // erasure skips any runtime check.
        return createInstance((Provider<ConsumeOrderPushNotificationUseCase>) provider, (Provider<OrderEditPushHandler>) provider2);
    }

    public static OrderEditByUserPushHandler createInstance(ConsumeOrderPushNotificationUseCase logger,
            OrderEditPushHandler mapper) {
        return new OrderEditByUserPushHandler(logger, mapper);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
