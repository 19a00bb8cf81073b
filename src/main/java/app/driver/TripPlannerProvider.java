/*
 * Dagger factory that builds a new Meta2DataRepository per get() call from a TripPlanner, a
 * TripStore, a TimeoutCheck and a DriverLogger, resolved in that order.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Factory for Meta2DataRepository. The field named settingsProvider holds the DriverLogger provider,
 * and dependencyProvider holds the TimeoutCheck provider.
 */
public final class TripPlannerProvider implements Factory {
    private final Provider<TimeoutCheck> dependencyProvider;
    private final Provider<TripPlanner> planSourceProvider;
    private final Provider<DriverLogger> settingsProvider;
    private final Provider<TripStore> storeProvider;

    /**
     * Constructor order is planner, store, timeout check, logger, which differs from the field
     * declaration order; the same order runs through provide(), create() and newInstance().
     */
    public TripPlannerProvider(Provider<TripPlanner> provider, Provider<TripStore> provider2, Provider<TimeoutCheck> provider3, Provider<DriverLogger> provider4) {
        this.planSourceProvider = provider;
        this.storeProvider = provider2;
        this.dependencyProvider = provider3;
        this.settingsProvider = provider4;
    }

    @Override
    public Object get() {
        return provide();
    }

    public Meta2DataRepository provide() {
        // Each Provider.get() runs on every call, so nothing here caches the planner, store,
        // timeout check or logger.
        return newInstance(this.planSourceProvider.get(), this.storeProvider.get(), this.dependencyProvider.get(), this.settingsProvider.get());
    }

    public static TripPlannerProvider create(Provider<TripPlanner> provider, Provider<TripStore> provider2, Provider<TimeoutCheck> provider3, Provider<DriverLogger> provider4) {
        return new TripPlannerProvider(provider, provider2, provider3, provider4);
    }

    /**
     * logger5 is the fourth argument and goes last to the Meta2DataRepository constructor.
     */
    public static Meta2DataRepository newInstance(TripPlanner tripPlanner, TripStore tripStore, TimeoutCheck timeoutCheck, DriverLogger logger5) {
        return new Meta2DataRepository(tripPlanner, tripStore, timeoutCheck, logger5);
    }
}
