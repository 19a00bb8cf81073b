package app.driver;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Named;
import dagger.MembersInjector;

import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;

import io.reactivex.Scheduler;

/**
 * Assigns each dependency straight into a field of OrderPickUpDistanceHelper. Renaming or making
 * one of those fields private breaks the matching setter.
 */
public final class OrderPickUpDistanceHelper_MembersInjector {

    /**
     * Each setter only assigns the field. It does no null check, and a later call replaces the
     * earlier value.
     */
    public static void injectCommonConfigProvider(OrderPickUpDistanceHelper instance, CommonConfigStore commonConfigProvider) {
        instance.commonConfigProvider = commonConfigProvider;
    }

    public static void injectLocalLocationTempStoreRepository(OrderPickUpDistanceHelper instance, LocationStore localLocationTempStoreRepository) {
        instance.localLocationTempStoreRepository = localLocationTempStoreRepository;
    }

    public static void injectOrderPickUpDistanceRepository(OrderPickUpDistanceHelper instance, DistanceDataSource orderPickUpDistanceRepository) {
        instance.orderPickUpDistanceRepository = orderPickUpDistanceRepository;
    }

    public static void injectOrderPickUpDistanceUseCase(OrderPickUpDistanceHelper instance, PickUpDistanceUseCase orderPickUpDistanceUseCase) {
        instance.orderPickUpDistanceUseCase = orderPickUpDistanceUseCase;
    }

    public static void injectRhOrderPickUpDistanceUseCase(OrderPickUpDistanceHelper instance, PickUpDistanceFallbackUseCase rhOrderPickUpDistanceUseCase) {
        instance.rhOrderPickUpDistanceUseCase = rhOrderPickUpDistanceUseCase;
    }

    public static void injectAppCoroutineDispatchers(OrderPickUpDistanceHelper instance, Triple3Holder appCoroutineDispatchers) {
        instance.appCoroutineDispatchers = appCoroutineDispatchers;
    }

    /**
     * Both scheduler setters take the same Scheduler type. Only the qualifier tells the I/O
     * scheduler apart from the main thread one, so swapping qualifiers would run work on the wrong
     * thread.
     */
    @IoScheduler
    public static void injectIoScheduler(OrderPickUpDistanceHelper instance, Scheduler ioScheduler) {
        instance.ioScheduler = ioScheduler;
    }

    public static void injectTimeProvider(OrderPickUpDistanceHelper instance, TimeProvider timeProvider) {
        instance.timeProvider = timeProvider;
    }

    /**
     * This qualifier must match the binding of the main thread scheduler. Without it, the
     * Scheduler binding would be ambiguous with the I/O one.
     */
    @AndroidMainThreadScheduler
    public static void injectAndroidMainThreadScheduler(OrderPickUpDistanceHelper instance, Scheduler androidMainThreadScheduler) {
        instance.androidMainThreadScheduler = androidMainThreadScheduler;
    }

    /**
     * The "GlobalScope" name selects which CoroutineScope binding is injected. The name must match
     * the binding's name exactly.
     */
    @Named(
            value = "GlobalScope"
    )
    public static void injectGlobalScope(OrderPickUpDistanceHelper instance, CoroutineScope globalScope) {
        instance.globalScope = globalScope;
    }
}
