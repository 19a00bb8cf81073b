/*
 * Sets the four injected fields of the Firebase messaging service from providers. injectMembers
 * draws one value from each provider in a fixed order and hands it to a static setter. The static
 * setters can also be called directly with ready values, bypassing the providers.
 */
package app.driver;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Named;
import dagger.MembersInjector;

import com.garterio.driver.main.mvp.service.GlobalFirebaseMessagingService;

public final class GlobalFirebaseMessagingServiceMembersInjector implements MembersInjector<GlobalFirebaseMessagingService> {
    /**
     * Field names follow the service fields they fill, not the provided types; for example,
     * pushContentHandlerProvider yields an EventLogger.
     */
    private final javax.inject.Provider<AppsFlyerInitializer> appsflyerManagerProvider;
    private final javax.inject.Provider<EventLogger> pushContentHandlerProvider;
    private final javax.inject.Provider<CoroutineScope> globalScopeProvider;
    private final javax.inject.Provider<DriverLogger> appLoggerProvider;

    public GlobalFirebaseMessagingServiceMembersInjector(javax.inject.Provider<AppsFlyerInitializer> appsflyerManagerProvider,
            javax.inject.Provider<EventLogger> pushContentHandlerProvider, javax.inject.Provider<CoroutineScope> globalScopeProvider,
            javax.inject.Provider<DriverLogger> appLoggerProvider) {
        this.appsflyerManagerProvider = appsflyerManagerProvider;
        this.pushContentHandlerProvider = pushContentHandlerProvider;
        this.globalScopeProvider = globalScopeProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    @Override
    public void injectMembers(GlobalFirebaseMessagingService instance) {
        // Each get() runs once per injection, so whether services share an instance depends on how
        // each provider is scoped.
        injectAppsflyerManager(instance, appsflyerManagerProvider.get());
        injectPushContentHandler(instance, pushContentHandlerProvider.get());
        injectGlobalScope(instance, globalScopeProvider.get());
        injectAppLogger(instance, appLoggerProvider.get());
    }

    public static void injectAppsflyerManager(GlobalFirebaseMessagingService instance, AppsFlyerInitializer appsflyerManager) {
        instance.appsflyerManager = appsflyerManager;
    }

    public static void injectPushContentHandler(GlobalFirebaseMessagingService instance, EventLogger pushContentHandler) {
        instance.pushContentHandler = pushContentHandler;
    }

    /**
     * The Named qualifier marks which CoroutineScope binding this field expects; the setter itself
     * assigns whatever scope it is given.
     */
    @Named("GlobalScope")
    public static void injectGlobalScope(GlobalFirebaseMessagingService instance, CoroutineScope globalScope) {
        instance.globalScope = globalScope;
    }

    public static void injectAppLogger(GlobalFirebaseMessagingService instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }
}
