/*
 * Dagger factory for NotificationSourceFlow that pairs a FleetNotificationRepository with an
 * EventStreamProvider. Each get() resolves both providers through newInstance and builds a new
 * flow object.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationViewModelFactory implements Factory {
    /**
     * Repository provider; first constructor argument.
     */
    private final Provider<FleetNotificationRepository> dispatcher;
    /**
     * Event stream provider; second constructor argument.
     */
    private final Provider<EventStreamProvider> repository;

    public NotificationViewModelFactory(Provider<FleetNotificationRepository> provider,
            Provider<EventStreamProvider> provider2) {
        this.dispatcher = provider;
        this.repository = provider2;
    }


    public NotificationSourceFlow newInstance() {
        // Both providers are read on each call, so the stream provider's own scope decides whether
        // instances share one event stream.
        return createInstance(this.dispatcher.get(), this.repository.get());
    }

    public static NotificationViewModelFactory createInstance(Provider<FleetNotificationRepository> provider,
            Provider<EventStreamProvider> provider2) {
        return new NotificationViewModelFactory(provider, provider2);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationViewModelFactory create(Provider<? extends FleetNotificationRepository> provider, Provider<? extends EventStreamProvider> provider2) {
        // Unchecked casts narrow the wildcard providers; erasure means no runtime check.
        return createInstance((Provider<FleetNotificationRepository>) provider, (Provider<EventStreamProvider>) provider2);
    }

    public static NotificationSourceFlow createInstance(FleetNotificationRepository dispatcher,
            EventStreamProvider repository) {
        return new NotificationSourceFlow(dispatcher, repository);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
