package app.driver;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Named;
import dagger.MembersInjector;

import com.garterio.driver.main.mvp.service.GlobalFirebaseMessagingService;

/**
 * Static setters that write the service's injected fields directly. The fields must be visible
 * from this package.
 */
public final class GlobalFirebaseMessagingServiceMembersInjector implements MembersInjector<GlobalFirebaseMessagingService> {
    public static void injectAppsflyerManager(GlobalFirebaseMessagingService instance, AppsFlyerInitializer appsflyerManager) {
        instance.appsflyerManager = appsflyerManager;
    }

    public static void injectPushContentHandler(GlobalFirebaseMessagingService instance, EventLogger pushContentHandler) {
        instance.pushContentHandler = pushContentHandler;
    }

    /**
     * Carries the GlobalScope qualifier, so the injected scope must come from that named binding.
     */
    @Named("GlobalScope")
    public static void injectGlobalScope(GlobalFirebaseMessagingService instance, CoroutineScope globalScope) {
        instance.globalScope = globalScope;
    }

    public static void injectAppLogger(GlobalFirebaseMessagingService instance, DriverAppLogger appLogger) {
        instance.appLogger = appLogger;
    }
}
