/*
 * Dagger factory for VehicleChangeApprovedHandler that combines the vehicle-change acknowledge use
 * case, an EventSink and a DriverRatingsNavigator. Each get() resolves the three providers and
 * constructs a new handler from them.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationCounterFactory implements Factory {
    /**
     * Use case provider; first constructor argument.
     */
    private final Provider<AcknowledgeVehicleChangeReviewResultUseCase> repository;
    /**
     * EventSink provider; second argument.
     */
    private final Provider<EventSink> preferences;
    /**
     * DriverRatingsNavigator provider; third argument.
     */
    private final Provider<DriverRatingsNavigator> counter;

    public NotificationCounterFactory(Provider<AcknowledgeVehicleChangeReviewResultUseCase> provider,
            Provider<EventSink> provider2,
            Provider<DriverRatingsNavigator> provider3) {
        this.repository = provider;
        this.preferences = provider2;
        this.counter = provider3;
    }


    public VehicleChangeApprovedHandler newInstance() {
        // All three providers are read on every call; the factory caches nothing.
        return createInstance(this.repository.get(), this.preferences.get(), this.counter.get());
    }

    public static NotificationCounterFactory createInstance(Provider<AcknowledgeVehicleChangeReviewResultUseCase> provider,
            Provider<EventSink> provider2,
            Provider<DriverRatingsNavigator> provider3) {
        return new NotificationCounterFactory(provider, provider2, provider3);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationCounterFactory create(Provider<? extends AcknowledgeVehicleChangeReviewResultUseCase> provider, Provider<? extends EventSink> provider2, Provider<? extends DriverRatingsNavigator> provider3) {
        // Wildcard providers are narrowed by unchecked casts, which erasure leaves unchecked at
        // run time, then passed to the provider overload.
        return createInstance((Provider<AcknowledgeVehicleChangeReviewResultUseCase>) provider, (Provider<EventSink>) provider2, (Provider<DriverRatingsNavigator>) provider3);
    }

    public static VehicleChangeApprovedHandler createInstance(AcknowledgeVehicleChangeReviewResultUseCase repository,
            EventSink preferences,
            DriverRatingsNavigator counter) {
        // Arguments go straight to the handler constructor in the same order.
        return new VehicleChangeApprovedHandler(repository, preferences, counter);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
