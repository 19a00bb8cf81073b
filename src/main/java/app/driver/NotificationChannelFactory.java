/*
 * Dagger factory for PairedOrderCancelPushHandler from three providers: the order push use case,
 * an EventSink and a RecordOrderNavigator. get() delegates to newInstance, which reads each
 * provider once and builds a new handler in constructor order.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationChannelFactory implements Factory {
    /**
     * Each field is passed to the handler by position: this one first, then preferences, then
     * builder.
     */
    private final Provider<ConsumeOrderPushNotificationUseCase> logger;
    private final Provider<EventSink> preferences;
    private final Provider<RecordOrderNavigator> builder;

    public NotificationChannelFactory(Provider<ConsumeOrderPushNotificationUseCase> provider,
            Provider<EventSink> provider2,
            Provider<RecordOrderNavigator> provider3) {
        this.logger = provider;
        this.preferences = provider2;
        this.builder = provider3;
    }


    public PairedOrderCancelPushHandler newInstance() {
        // Providers are resolved in field order, which is also the order in which any side effects
        // of their get() calls run.
        return createInstance(this.logger.get(), this.preferences.get(), this.builder.get());
    }

    public static NotificationChannelFactory createInstance(Provider<ConsumeOrderPushNotificationUseCase> provider,
            Provider<EventSink> provider2,
            Provider<RecordOrderNavigator> provider3) {
        return new NotificationChannelFactory(provider, provider2, provider3);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationChannelFactory create(Provider<? extends ConsumeOrderPushNotificationUseCase> provider, Provider<? extends EventSink> provider2, Provider<? extends RecordOrderNavigator> provider3) {
        // Accepts providers of subtypes; the unchecked casts narrow them to the exact types
        // createInstance wants, and erasure means nothing checks them at run time.
        return createInstance((Provider<ConsumeOrderPushNotificationUseCase>) provider, (Provider<EventSink>) provider2, (Provider<RecordOrderNavigator>) provider3);
    }

    public static PairedOrderCancelPushHandler createInstance(ConsumeOrderPushNotificationUseCase logger,
            EventSink preferences,
            RecordOrderNavigator builder) {
        return new PairedOrderCancelPushHandler(logger, preferences, builder);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
