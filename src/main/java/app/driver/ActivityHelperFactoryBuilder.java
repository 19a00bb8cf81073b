/*
 * Assembles DeepLinkHandler objects for an Activity supplied by the caller, combined with seven
 * injected dependencies. It is not a Provider itself: createHelper takes the Activity as an
 * argument because the activity is known only where the handler is requested, and
 * ActivityHelperProvider exposes it through DeepLinkHandlerFactory. The constructor and create
 * only store the providers. Each createHelper call reads every provider once and passes the
 * values, in field order, to newHelper, which builds a new handler.
 */
package app.driver;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import android.app.Activity;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public final class ActivityHelperFactoryBuilder {
    private final Provider<DriverTripInfo> tripInfoProvider;
    private final Provider<DriverLogger> appLoggerProvider;
    private final Provider<DeliveryModeRepository> deliveryModeRepositoryProvider;
    private final Provider<FirebaseDynamicLinks> linksProvider;
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<Triple3Holder> resolverProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public ActivityHelperFactoryBuilder(Provider<DriverTripInfo> tripInfoProvider, Provider<DriverLogger> appLoggerProvider, Provider<DeliveryModeRepository> deliveryModeRepositoryProvider, Provider<FirebaseDynamicLinks> linksProvider, Provider<EventSink> eventSinkProvider,
            Provider<Triple3Holder> resolverProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        this.tripInfoProvider = tripInfoProvider;
        this.appLoggerProvider = appLoggerProvider;
        this.deliveryModeRepositoryProvider = deliveryModeRepositoryProvider;
        this.linksProvider = linksProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.resolverProvider = resolverProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }


    /**
     * Calls get on all seven providers on every invocation, so each handler receives whatever each
     * provider yields at that moment, then constructs a new DeepLinkHandler.
     */
    public DeepLinkHandler createHelper(Activity activity) {
        return newHelper(activity, tripInfoProvider.get(), appLoggerProvider.get(), deliveryModeRepositoryProvider.get(), linksProvider.get(), eventSinkProvider.get(), resolverProvider.get(), coroutineScopeProvider.get());
    }


    public static ActivityHelperFactoryBuilder create(Provider<DriverTripInfo> tripInfoProvider, Provider<DriverLogger> appLoggerProvider, Provider<DeliveryModeRepository> deliveryModeRepositoryProvider, Provider<FirebaseDynamicLinks> linksProvider, Provider<EventSink> eventSinkProvider,
            Provider<Triple3Holder> resolverProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        return new ActivityHelperFactoryBuilder(tripInfoProvider, appLoggerProvider, deliveryModeRepositoryProvider, linksProvider, eventSinkProvider, resolverProvider, coroutineScopeProvider);
    }


    /**
     * The parameter names here (navigationLoggerController, appLoggerController) differ from the
     * fields that feed them, but values are matched by position. The trip info arrives second and
     * the logger third, in the same order DeepLinkHandler's constructor receives them.
     */
    public static DeepLinkHandler newHelper(Activity activity, DriverTripInfo navigationLoggerController, DriverLogger appLoggerController, DeliveryModeRepository deliveryModeRepository, FirebaseDynamicLinks firebaseDynamicLinks,
            EventSink eventSink, Triple3Holder resolver, CoroutineScope coroutineScope) {
        return new DeepLinkHandler(activity, navigationLoggerController, appLoggerController, deliveryModeRepository, firebaseDynamicLinks, eventSink, resolver, coroutineScope);
    }
}
