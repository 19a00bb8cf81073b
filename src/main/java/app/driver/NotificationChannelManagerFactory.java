/*
 * Supplies NotificationChannelManager instances to Dagger from a context, a DriverSessionStore, a
 * CoroutineContextProvider, an app coroutine scope and a logger. createFactory captures the five
 * providers, provide() resolves each once per call, and newInstance hands the values to the
 * NotificationChannelManager constructor in the same order. get() is the untyped Factory entry
 * that forwards to provide(). Nothing is stored besides the providers.
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelManagerFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<DriverSessionStore> driverSessionStoreProvider;
    private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;
    private final Provider<AppCoroutineScope> appCoroutineScopeProvider;
    private final Provider<DriverLogger> driverLoggerProvider;

    public NotificationChannelManagerFactory(Provider<Context> contextProvider, Provider<DriverSessionStore> driverSessionStoreProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> appCoroutineScopeProvider, Provider<DriverLogger> driverLoggerProvider) {
        this.contextProvider = contextProvider;
        this.driverSessionStoreProvider = driverSessionStoreProvider;
        this.coroutineContextProviderProvider = coroutineContextProviderProvider;
        this.appCoroutineScopeProvider = appCoroutineScopeProvider;
        this.driverLoggerProvider = driverLoggerProvider;
    }

    /**
     * Each call builds a new manager. Whether the context, store or scope are shared depends on
     * the scoping of the providers, not on this factory.
     */
    public NotificationChannelManager provide() {
        return newInstance(this.contextProvider.get(), this.driverSessionStoreProvider.get(), this.coroutineContextProviderProvider.get(), this.appCoroutineScopeProvider.get(), this.driverLoggerProvider.get());
    }

    public static NotificationChannelManagerFactory createFactory(Provider<Context> contextProvider, Provider<DriverSessionStore> driverSessionStoreProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> appCoroutineScopeProvider, Provider<DriverLogger> driverLoggerProvider) {
        return new NotificationChannelManagerFactory(contextProvider, driverSessionStoreProvider, coroutineContextProviderProvider, appCoroutineScopeProvider, driverLoggerProvider);
    }

    /**
     * The argument order follows the constructor exactly, and direct callers such as tests can use
     * this without any Provider.
     */
    public static NotificationChannelManager newInstance(Context context, DriverSessionStore driverSessionStore, CoroutineContextProvider coroutineContextProvider, AppCoroutineScope appCoroutineScope, DriverLogger driverLogger) {
        return new NotificationChannelManager(context, driverSessionStore, coroutineContextProvider, appCoroutineScope, driverLogger);
    }

    @Override
    public Object get() {
        return provide();
    }
}
