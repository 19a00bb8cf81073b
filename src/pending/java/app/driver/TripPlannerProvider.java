package app.driver;

/**
 * Factory for Meta2DataRepository. The field named settingsProvider holds the Logger5 provider,
 * and dependencyProvider holds the TimeoutCheck provider.
 */
public final class TripPlannerProvider implements DependencyFactory {
    private final DependencyProvider<TimeoutCheck> dependencyProvider;
    private final DependencyProvider<TripPlanner> planSourceProvider;
    private final DependencyProvider<Logger5> settingsProvider;
    private final DependencyProvider<TripStore> storeProvider;

    public TripPlannerProvider(DependencyProvider<TripPlanner> provider, DependencyProvider<TripStore> provider2, DependencyProvider<TimeoutCheck> provider3, DependencyProvider<Logger5> provider4) {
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
        // Order is planner, store, timeout check, logger, matching the Meta2DataRepository
        // constructor and the order of create().
        return newInstance(this.planSourceProvider.get(), this.storeProvider.get(), this.dependencyProvider.get(), this.settingsProvider.get());
    }

    public static TripPlannerProvider create(DependencyProvider<TripPlanner> provider, DependencyProvider<TripStore> provider2, DependencyProvider<TimeoutCheck> provider3, DependencyProvider<Logger5> provider4) {
        return new TripPlannerProvider(provider, provider2, provider3, provider4);
    }

    public static Meta2DataRepository newInstance(TripPlanner tripPlanner, TripStore tripStore, TimeoutCheck timeoutCheck, Logger5 logger5) {
        return new Meta2DataRepository(tripPlanner, tripStore, timeoutCheck, logger5);
    }
}
