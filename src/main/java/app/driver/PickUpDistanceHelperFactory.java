package app.driver;

import com.garterio.app_common.manager.OrderPickUpDistanceHelper;

import io.reactivex.Scheduler;

import app.driver.lqh;
import app.driver.lty;
import app.driver.mbs;

public final class PickUpDistanceHelperFactory implements lqh {
    private final lty<SettingsStore2> commonConfigProvider;
    private final lty<LocationStore> localLocationTempStoreRepositoryProvider;
    private final lty<DistanceDataSource> orderPickUpDistanceRepositoryProvider;
    private final lty<PickUpDistanceUseCase> orderPickUpDistanceUseCaseProvider;
    private final lty<PickUpDistanceFallbackUseCase> rhOrderPickUpDistanceUseCaseProvider;
    private final lty<Triple3Holder> appCoroutineDispatchersProvider;
    private final lty<Scheduler> ioSchedulerProvider;
    private final lty<TimeProvider> timeProviderProvider;
    private final lty<Scheduler> androidMainThreadSchedulerProvider;
    private final lty<mbs> globalScopeProvider;

    public PickUpDistanceHelperFactory(lty<SettingsStore2> commonConfigProvider, lty<LocationStore> localLocationTempStoreRepositoryProvider, lty<DistanceDataSource> orderPickUpDistanceRepositoryProvider, lty<PickUpDistanceUseCase> orderPickUpDistanceUseCaseProvider, lty<PickUpDistanceFallbackUseCase> rhOrderPickUpDistanceUseCaseProvider, lty<Triple3Holder> appCoroutineDispatchersProvider, lty<Scheduler> ioSchedulerProvider, lty<TimeProvider> timeProviderProvider, lty<Scheduler> androidMainThreadSchedulerProvider, lty<mbs> globalScopeProvider) {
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
        OrderPickUpDistanceHelper instance = newPickUpDistanceHelper();
        OrderPickUpDistanceHelperMembersInjector.injectCommonConfigProvider(instance, this.commonConfigProvider.get());
        OrderPickUpDistanceHelperMembersInjector.injectLocalLocationTempStoreRepository(instance, this.localLocationTempStoreRepositoryProvider.get());
        OrderPickUpDistanceHelperMembersInjector.injectOrderPickUpDistanceRepository(instance, this.orderPickUpDistanceRepositoryProvider.get());
        OrderPickUpDistanceHelperMembersInjector.injectOrderPickUpDistanceUseCase(instance, this.orderPickUpDistanceUseCaseProvider.get());
        OrderPickUpDistanceHelperMembersInjector.injectRhOrderPickUpDistanceUseCase(instance, this.rhOrderPickUpDistanceUseCaseProvider.get());
        OrderPickUpDistanceHelperMembersInjector.injectAppCoroutineDispatchers(instance, this.appCoroutineDispatchersProvider.get());
        OrderPickUpDistanceHelperMembersInjector.injectIoScheduler(instance, this.ioSchedulerProvider.get());
        OrderPickUpDistanceHelperMembersInjector.injectTimeProvider(instance, this.timeProviderProvider.get());
        OrderPickUpDistanceHelperMembersInjector.injectAndroidMainThreadScheduler(instance, this.androidMainThreadSchedulerProvider.get());
        OrderPickUpDistanceHelperMembersInjector.injectGlobalScope(instance, this.globalScopeProvider.get());
        return instance;
    }

    public static PickUpDistanceHelperFactory create(lty<SettingsStore2> commonConfigProvider, lty<LocationStore> localLocationTempStoreRepositoryProvider, lty<DistanceDataSource> orderPickUpDistanceRepositoryProvider, lty<PickUpDistanceUseCase> orderPickUpDistanceUseCaseProvider, lty<PickUpDistanceFallbackUseCase> rhOrderPickUpDistanceUseCaseProvider, lty<Triple3Holder> appCoroutineDispatchersProvider, lty<Scheduler> ioSchedulerProvider, lty<TimeProvider> timeProviderProvider, lty<Scheduler> androidMainThreadSchedulerProvider, lty<mbs> globalScopeProvider){
        return new PickUpDistanceHelperFactory(commonConfigProvider,  localLocationTempStoreRepositoryProvider,  orderPickUpDistanceRepositoryProvider,  orderPickUpDistanceUseCaseProvider,  rhOrderPickUpDistanceUseCaseProvider,  appCoroutineDispatchersProvider,  ioSchedulerProvider,  timeProviderProvider,  androidMainThreadSchedulerProvider,  globalScopeProvider);
    }
    public static OrderPickUpDistanceHelper newPickUpDistanceHelper(){
        return new OrderPickUpDistanceHelper();
    }
}
