package app.driver;

import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OnlineDriversEventHandler, the handler with the widest set of dependencies in
 * this package: clock, analytics, logging, storage, request data, coroutines, onboarding, account,
 * events, login and app foreground state.
 */
public final class MqttOnlineDriversEventHandlerFactory implements Factory {

    private final Provider<Ticker> tickerProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<DriverLogger> driverLoggerProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;
    private final Provider<DeliveryRequest> deliveryRequestProvider;
    private final Provider<AppCoroutineScope> appCoroutineScopeProvider;
    private final Provider<Triple3Holder> coroutineContextProviderProvider;
    private final Provider<OnboardingRepository> onboardingRepositoryProvider;
    private final Provider<DriverAccountService> driverAccountServiceProvider;
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<ILoginRepository> loginRepositoryProvider;
    private final Provider<IAppForegroundBackgroundProvider> appForegroundProvider;

    public MqttOnlineDriversEventHandlerFactory(Provider<Ticker> tickerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverLogger> driverLoggerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<DeliveryRequest> deliveryRequestProvider, Provider<AppCoroutineScope> appCoroutineScopeProvider, Provider<Triple3Holder> coroutineContextProviderProvider, Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<DriverAccountService> driverAccountServiceProvider, Provider<EventSink> eventSinkProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<IAppForegroundBackgroundProvider> appForegroundProvider) {
        this.tickerProvider = tickerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.driverLoggerProvider = driverLoggerProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.deliveryRequestProvider = deliveryRequestProvider;
        this.appCoroutineScopeProvider = appCoroutineScopeProvider;
        this.coroutineContextProviderProvider = coroutineContextProviderProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
        this.driverAccountServiceProvider = driverAccountServiceProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.appForegroundProvider = appForegroundProvider;
    }

    /**
     * All twelve providers are resolved on each call, so building this handler also creates or
     * fetches each of those dependencies at that moment.
     */
    public OnlineDriversEventHandler provide() {
        // MqttWrapperFactory asks for this handler too, so each new wrapper also pulls a handler
        // through this path unless the binding is scoped.
        return newInstance(this.tickerProvider.get(), this.analyticsTrackerProvider.get(), this.driverLoggerProvider.get(), this.keyValueStoreProvider.get(), this.deliveryRequestProvider.get(), this.appCoroutineScopeProvider.get(), this.coroutineContextProviderProvider.get(), this.onboardingRepositoryProvider.get(), this.driverAccountServiceProvider.get(), this.eventSinkProvider.get(), this.loginRepositoryProvider.get(), this.appForegroundProvider.get());
    }

    /**
     * Static creator; its argument list mirrors the constructor one for one, and reordering
     * same-typed or interface parameters would not be caught by the compiler.
     */
    public static MqttOnlineDriversEventHandlerFactory createFactory(Provider<Ticker> tickerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DriverLogger> driverLoggerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<DeliveryRequest> deliveryRequestProvider, Provider<AppCoroutineScope> appCoroutineScopeProvider, Provider<Triple3Holder> coroutineContextProviderProvider, Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<DriverAccountService> driverAccountServiceProvider, Provider<EventSink> eventSinkProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<IAppForegroundBackgroundProvider> appForegroundProvider) {
        return new MqttOnlineDriversEventHandlerFactory(tickerProvider, analyticsTrackerProvider, driverLoggerProvider, keyValueStoreProvider, deliveryRequestProvider, appCoroutineScopeProvider, coroutineContextProviderProvider, onboardingRepositoryProvider, driverAccountServiceProvider, eventSinkProvider, loginRepositoryProvider, appForegroundProvider);
    }

    /**
     * Builds the handler from resolved dependencies; the order here is the constructor's order and
     * must stay in step with it.
     */
    public static OnlineDriversEventHandler newInstance(Ticker ticker, AnalyticsTracker analyticsTracker, DriverLogger driverLogger, KeyValueStore keyValueStore, DeliveryRequest deliveryRequest, AppCoroutineScope appCoroutineScope, Triple3Holder coroutineContextProvider, OnboardingRepository onboardingRepository, DriverAccountService driverAccountService, EventSink eventSink, ILoginRepository iLoginRepository, IAppForegroundBackgroundProvider iAppForegroundBackgroundProvider) {
        return new OnlineDriversEventHandler(ticker, analyticsTracker, driverLogger, keyValueStore, deliveryRequest, appCoroutineScope, coroutineContextProvider, onboardingRepository, driverAccountService, eventSink, iLoginRepository, iAppForegroundBackgroundProvider);
    }

    @Override
    public Object get() {
        return provide();
    }
}
