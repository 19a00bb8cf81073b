package app.driver;

/**
 * Factory for Meta2FlowRepository. The field named clockProvider holds the Logger5 provider, and
 * schedulerProvider holds the coroutine scope provider.
 */
public final class TripSessionProvider implements DependencyFactory {
    private final DependencyProvider<RequestSource<Meta2RequestArgs, Meta2DataResponse>> plannerProvider;
    private final DependencyProvider<Logger5> clockProvider;
    private final DependencyProvider<AppCoroutineScope> schedulerProvider;
    private final DependencyProvider<TripStore> storeProvider;

    public TripSessionProvider(DependencyProvider<TripStore> provider, DependencyProvider<RequestSource<Meta2RequestArgs, Meta2DataResponse>> provider2, DependencyProvider<Logger5> provider3, DependencyProvider<AppCoroutineScope> provider4) {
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
        // Order is store, request source, logger, scope, as the Meta2FlowRepository constructor
        // expects. The store comes first here, unlike in TripPlannerProvider.
        return newInstance(this.storeProvider.get(), this.plannerProvider.get(), this.clockProvider.get(), this.schedulerProvider.get());
    }

    public static TripSessionProvider create(DependencyProvider<TripStore> provider, DependencyProvider<RequestSource<Meta2RequestArgs, Meta2DataResponse>> provider2, DependencyProvider<Logger5> provider3, DependencyProvider<AppCoroutineScope> provider4) {
        return new TripSessionProvider(provider, provider2, provider3, provider4);
    }

    public static Meta2FlowRepository newInstance(TripStore tripStore, RequestSource<Meta2RequestArgs, Meta2DataResponse> requestSource, Logger5 logger, AppCoroutineScope scope) {
        return new Meta2FlowRepository(tripStore, requestSource, logger, scope);
    }
}
