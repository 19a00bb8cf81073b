/*
 * Builds MessageDispatcher objects for Dagger from a logger, an app coroutine scope, a
 * Triple3Holder and an ImNotificationHandler. createFactory captures the four providers, provide()
 * resolves them in field order, and newInstance hands them to the MessageDispatcher constructor.
 * get() is the raw Factory entry that calls provide().
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDispatcherFactory implements Factory {

    private final Provider<DriverLogger> driverLoggerProvider;
    private final Provider<AppCoroutineScope> appCoroutineScopeProvider;
    private final Provider<Triple3Holder> coroutineContextProviderProvider;
    private final Provider<ImNotificationHandler> imNotificationHandlerProvider;

    public MessageDispatcherFactory(Provider<DriverLogger> driverLoggerProvider, Provider<AppCoroutineScope> appCoroutineScopeProvider, Provider<Triple3Holder> coroutineContextProviderProvider, Provider<ImNotificationHandler> imNotificationHandlerProvider) {
        this.driverLoggerProvider = driverLoggerProvider;
        this.appCoroutineScopeProvider = appCoroutineScopeProvider;
        this.coroutineContextProviderProvider = coroutineContextProviderProvider;
        this.imNotificationHandlerProvider = imNotificationHandlerProvider;
    }

    /**
     * Each call gets all four dependencies from their providers and constructs a new dispatcher.
     * Sharing of the logger, scope or handler depends only on how those providers are scoped.
     */
    public MessageDispatcher provide() {
        return newInstance(this.driverLoggerProvider.get(), this.appCoroutineScopeProvider.get(), this.coroutineContextProviderProvider.get(), this.imNotificationHandlerProvider.get());
    }

    public static MessageDispatcherFactory createFactory(Provider<DriverLogger> driverLoggerProvider, Provider<AppCoroutineScope> appCoroutineScopeProvider, Provider<Triple3Holder> coroutineContextProviderProvider, Provider<ImNotificationHandler> imNotificationHandlerProvider) {
        return new MessageDispatcherFactory(driverLoggerProvider, appCoroutineScopeProvider, coroutineContextProviderProvider, imNotificationHandlerProvider);
    }

    /**
     * The argument order must match the MessageDispatcher constructor, because the values are
     * passed through position by position.
     */
    public static MessageDispatcher newInstance(DriverLogger driverLogger, AppCoroutineScope appCoroutineScope, Triple3Holder coroutineContextProvider, ImNotificationHandler imNotificationHandler) {
        return new MessageDispatcher(driverLogger, appCoroutineScope, coroutineContextProvider, imNotificationHandler);
    }

    @Override
    public Object get() {
        return provide();
    }
}
