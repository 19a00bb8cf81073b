/*
 * Builds an OrderPickUpDistanceHelper in two steps. It constructs the helper with no arguments,
 * then fills ten members through member-injection calls, each taking one value from one of the ten
 * providers the factory holds. The constructor and the static create only store the providers, so
 * nothing is resolved until get or createHelper runs. Each of those calls returns a new helper
 * with freshly requested dependencies. Two providers share the Scheduler type, so the order of
 * arguments alone decides which becomes the IO scheduler and which the main-thread scheduler.
 */
package app.driver;

import com.garterio.app_common.manager.OrderPickUpDistanceHelper;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class PickUpDistanceHelperFactory implements Factory {
    private final Provider<CommonConfigStore> commonConfigProvider;
    private final Provider<LocationStore> localLocationTempStoreRepositoryProvider;
    private final Provider<DistanceDataSource> orderPickUpDistanceRepositoryProvider;
    private final Provider<PickUpDistanceUseCase> orderPickUpDistanceUseCaseProvider;
    private final Provider<PickUpDistanceFallbackUseCase> rhOrderPickUpDistanceUseCaseProvider;
    private final Provider<Triple3Holder> appCoroutineDispatchersProvider;
    /**
     * This provider has the same type as androidMainThreadSchedulerProvider. Swapping those two
     * arguments would still compile but would inject each scheduler into the other's slot.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<Scheduler> androidMainThreadSchedulerProvider;
    private final Provider<CoroutineScope> globalScopeProvider;

    /**
     * Only stores the references. A null provider is not rejected here and would fail with
     * NullPointerException when createHelper calls its get.
     */
    public PickUpDistanceHelperFactory(Provider<CommonConfigStore> commonConfigProvider, Provider<LocationStore> localLocationTempStoreRepositoryProvider, Provider<DistanceDataSource> orderPickUpDistanceRepositoryProvider, Provider<PickUpDistanceUseCase> orderPickUpDistanceUseCaseProvider, Provider<PickUpDistanceFallbackUseCase> rhOrderPickUpDistanceUseCaseProvider, Provider<Triple3Holder> appCoroutineDispatchersProvider, Provider<Scheduler> ioSchedulerProvider, Provider<TimeProvider> timeProviderProvider, Provider<Scheduler> androidMainThreadSchedulerProvider, Provider<CoroutineScope> globalScopeProvider) {
        this.commonConfigProvider = commonConfigProvider;
        this.localLocationTempStoreRepositoryProvider = localLocationTempStoreRepositoryProvider;
        this.orderPickUpDistanceRepositoryProvider = orderPickUpDistanceRepositoryProvider;
        this.orderPickUpDistanceUseCaseProvider = orderPickUpDistanceUseCaseProvider;
        this.rhOrderPickUpDistanceUseCaseProvider = rhOrderPickUpDistanceUseCaseProvider;
        this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.androidMainThreadSchedulerProvider = androidMainThreadSchedulerProvider;
        this.globalScopeProvider = globalScopeProvider;
    }

    @Override
    public Object get(){
        return createHelper();
    }
    public OrderPickUpDistanceHelper createHelper(){
        // The helper is built with the no-argument constructor and returned only after all ten
        // injection calls below have set its members.
        OrderPickUpDistanceHelper instance = newPickUpDistanceHelper();
        // Each provider's get may return a new or a shared object, depending on that provider's
        // scope. This factory keeps no cache of its own.
        OrderPickUpDistanceHelper_MembersInjector.injectCommonConfigProvider(instance, this.commonConfigProvider.get());
        OrderPickUpDistanceHelper_MembersInjector.injectLocalLocationTempStoreRepository(instance, this.localLocationTempStoreRepositoryProvider.get());
        OrderPickUpDistanceHelper_MembersInjector.injectOrderPickUpDistanceRepository(instance, this.orderPickUpDistanceRepositoryProvider.get());
        OrderPickUpDistanceHelper_MembersInjector.injectOrderPickUpDistanceUseCase(instance, this.orderPickUpDistanceUseCaseProvider.get());
        OrderPickUpDistanceHelper_MembersInjector.injectRhOrderPickUpDistanceUseCase(instance, this.rhOrderPickUpDistanceUseCaseProvider.get());
        OrderPickUpDistanceHelper_MembersInjector.injectAppCoroutineDispatchers(instance, this.appCoroutineDispatchersProvider.get());
        OrderPickUpDistanceHelper_MembersInjector.injectIoScheduler(instance, this.ioSchedulerProvider.get());
        OrderPickUpDistanceHelper_MembersInjector.injectTimeProvider(instance, this.timeProviderProvider.get());
        // This Scheduler comes from the ninth constructor argument, while the IO scheduler
        // injected above comes from the seventh.
        OrderPickUpDistanceHelper_MembersInjector.injectAndroidMainThreadScheduler(instance, this.androidMainThreadSchedulerProvider.get());
        OrderPickUpDistanceHelper_MembersInjector.injectGlobalScope(instance, this.globalScopeProvider.get());
        return instance;
    }

    /**
     * Takes the same ten providers in the same order as the constructor and stores them. No
     * provider is called here.
     */
    public static PickUpDistanceHelperFactory create(Provider<CommonConfigStore> commonConfigProvider, Provider<LocationStore> localLocationTempStoreRepositoryProvider, Provider<DistanceDataSource> orderPickUpDistanceRepositoryProvider, Provider<PickUpDistanceUseCase> orderPickUpDistanceUseCaseProvider, Provider<PickUpDistanceFallbackUseCase> rhOrderPickUpDistanceUseCaseProvider, Provider<Triple3Holder> appCoroutineDispatchersProvider, Provider<Scheduler> ioSchedulerProvider, Provider<TimeProvider> timeProviderProvider, Provider<Scheduler> androidMainThreadSchedulerProvider, Provider<CoroutineScope> globalScopeProvider){
        return new PickUpDistanceHelperFactory(commonConfigProvider,  localLocationTempStoreRepositoryProvider,  orderPickUpDistanceRepositoryProvider,  orderPickUpDistanceUseCaseProvider,  rhOrderPickUpDistanceUseCaseProvider,  appCoroutineDispatchersProvider,  ioSchedulerProvider,  timeProviderProvider,  androidMainThreadSchedulerProvider,  globalScopeProvider);
    }
    /**
     * Constructs the helper without injecting anything. A caller using this directly must set the
     * helper's members itself, as createHelper does.
     */
    public static OrderPickUpDistanceHelper newPickUpDistanceHelper(){
        return new OrderPickUpDistanceHelper();
    }
}
