package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new FleetAssignHandler per get(), resolving the pairing use case at that moment.
 */
public final class NotificationSourceFactory implements Factory {
    private final Provider<VehiclePairingUseCase> store;

    public NotificationSourceFactory(Provider<VehiclePairingUseCase> provider) {
        this.store = provider;
    }


    public FleetAssignHandler newInstance() {
        return createInstance(this.store.get());
    }

    public static NotificationSourceFactory createInstance(Provider<VehiclePairingUseCase> provider) {
        return new NotificationSourceFactory(provider);
    }

    /**
     * Builds the handler directly from a resolved use case.
     */
    public static FleetAssignHandler createInstance(VehiclePairingUseCase store) {
        return new FleetAssignHandler(store);
    }

    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * The screen's notification source under this name (ActivityComponents): a new NotificationSource
     * over the repository and the screen's queue of handled pushes per get().
     */
    public static Factory<NotificationSource> create(Provider<FleetNotificationRepository> repository,
            Provider<? extends EventStreamProvider> queue) {
        return () -> new NotificationSource(repository.get(), queue.get());
    }
}
