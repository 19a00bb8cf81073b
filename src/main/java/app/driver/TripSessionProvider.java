/*
 * Dagger factory that builds a new Meta2FlowRepository per get() call from a TripStore, a cached
 * store of Meta2DataResponse keyed by Meta2RequestArgs, a DriverLogger and an AppCoroutineScope.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Factory for Meta2FlowRepository. The field named clockProvider holds the DriverLogger provider, and
 * schedulerProvider holds the coroutine scope provider.
 */
public final class TripSessionProvider implements Factory {
    /**
     * Holds the CacheResponseStore provider, not a TripPlanner, whatever the field name suggests.
     */
    private final Provider<CacheResponseStore<Meta2RequestArgs, Meta2DataResponse>> plannerProvider;
    private final Provider<DriverLogger> clockProvider;
    private final Provider<AppCoroutineScope> schedulerProvider;
    private final Provider<TripStore> storeProvider;

    /**
     * The TripStore comes first and the cache store second, the reverse of the field order;
     * Meta2FlowRepository takes them in this order.
     */
    public TripSessionProvider(Provider<TripStore> provider, Provider<CacheResponseStore<Meta2RequestArgs, Meta2DataResponse>> provider2, Provider<DriverLogger> provider3, Provider<AppCoroutineScope> provider4) {
        this.storeProvider = provider;
        this.plannerProvider = provider2;
        this.clockProvider = provider3;
        this.schedulerProvider = provider4;
    }

    @Override
    public Object get() {
        return provide();
    }

    public Meta2FlowRepository provide() {
        // Resolves all four providers at call time in constructor order: store, cache, logger,
        // scope.
        return newInstance(this.storeProvider.get(), this.plannerProvider.get(), this.clockProvider.get(), this.schedulerProvider.get());
    }

    public static TripSessionProvider create(Provider<TripStore> provider, Provider<CacheResponseStore<Meta2RequestArgs, Meta2DataResponse>> provider2, Provider<DriverLogger> provider3, Provider<AppCoroutineScope> provider4) {
        return new TripSessionProvider(provider, provider2, provider3, provider4);
    }

    public static Meta2FlowRepository newInstance(TripStore tripStore, CacheResponseStore<Meta2RequestArgs, Meta2DataResponse> requestSource, DriverLogger logger, AppCoroutineScope scope) {
        return new Meta2FlowRepository(tripStore, requestSource, logger, scope);
    }
}
