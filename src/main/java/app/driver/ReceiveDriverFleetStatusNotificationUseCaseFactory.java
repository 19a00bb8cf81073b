/*
 * Assembles ReceiveDriverFleetStatusNotificationUseCase from four dependencies: a fleet
 * notification repository, a time provider, a Triple3Holder and a logger. The constructor and
 * create only keep the providers; provide resolves all four at call time and passes them through
 * newInstance to the use case constructor. The order repository, time provider, holder, logger
 * holds across the constructor, create, provide and newInstance, even though the logger field is
 * declared second.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ReceiveDriverFleetStatusNotificationUseCaseFactory implements Factory {
    private final Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider;
    private final Provider<DriverLogger> loggerProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<Triple3Holder> triple3HolderProvider;

    public ReceiveDriverFleetStatusNotificationUseCaseFactory(Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider, Provider<TimeProvider> timeProviderProvider, Provider<Triple3Holder> triple3HolderProvider, Provider<DriverLogger> loggerProvider) {
        this.fleetNotificationRepositoryProvider = fleetNotificationRepositoryProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.triple3HolderProvider = triple3HolderProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Typed as Object for the raw Factory contract; delegates to provide.
     */
    @Override
    public Object get() {
        return provide();
    }

    public ReceiveDriverFleetStatusNotificationUseCase provide() {
        // Providers are read left to right. If one throws, the providers after it are not queried
        // and no use case is built.
        return newInstance(this.fleetNotificationRepositoryProvider.get(), this.timeProviderProvider.get(), this.triple3HolderProvider.get(), this.loggerProvider.get());
    }

    public static ReceiveDriverFleetStatusNotificationUseCaseFactory create(Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider, Provider<TimeProvider> timeProviderProvider, Provider<Triple3Holder> triple3HolderProvider, Provider<DriverLogger> loggerProvider) {
        return new ReceiveDriverFleetStatusNotificationUseCaseFactory(fleetNotificationRepositoryProvider, timeProviderProvider, triple3HolderProvider, loggerProvider);
    }

    public static ReceiveDriverFleetStatusNotificationUseCase newInstance(FleetNotificationRepository fleetNotificationRepository, TimeProvider timeProvider, Triple3Holder triple3Holder, DriverLogger logger) {
        return new ReceiveDriverFleetStatusNotificationUseCase(fleetNotificationRepository, timeProvider, triple3Holder, logger);
    }
}
