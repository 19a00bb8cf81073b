/*
 * Supplies LocationStatusMonitor instances to Dagger from five providers held in fields. provide()
 * resolves the providers in declaration order and passes the values to newInstance, which forwards
 * them unchanged to the LocationStatusMonitor constructor. createFactory wraps the same five
 * providers in a new factory, and get() forwards to provide(). No state is kept beyond the
 * providers, so one factory can serve any number of requests.
 */
package app.driver;

import android.content.Context;

import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationStatusMonitorFactory implements Factory {

    private final Provider<IAppForegroundBackgroundProvider> appForegroundProvider;
    private final Provider<AppCoroutineScope> appCoroutineScopeProvider;
    private final Provider<Context> contextProvider;
    /**
     * Positions four and five take a LoginStateProvider and a Triple3Holder. The constructor,
     * createFactory and newInstance all keep this order, so a change to one signature must be made
     * in all of them.
     */
    private final Provider<LoginStateProvider> coroutineScopeProviderProvider;
    private final Provider<Triple3Holder> coroutineContextProviderProvider;

    public LocationStatusMonitorFactory(Provider<IAppForegroundBackgroundProvider> appForegroundProvider, Provider<AppCoroutineScope> appCoroutineScopeProvider, Provider<Context> contextProvider, Provider<LoginStateProvider> coroutineScopeProviderProvider, Provider<Triple3Holder> coroutineContextProviderProvider) {
        this.appForegroundProvider = appForegroundProvider;
        this.appCoroutineScopeProvider = appCoroutineScopeProvider;
        this.contextProvider = contextProvider;
        this.coroutineScopeProviderProvider = coroutineScopeProviderProvider;
        this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    }

    /**
     * The providers are read left to right, so a provider that throws stops construction before
     * the later providers are touched.
     */
    public LocationStatusMonitor provide() {
        return newInstance(this.appForegroundProvider.get(), this.appCoroutineScopeProvider.get(), this.contextProvider.get(), this.coroutineScopeProviderProvider.get(), this.coroutineContextProviderProvider.get());
    }

    public static LocationStatusMonitorFactory createFactory(Provider<IAppForegroundBackgroundProvider> appForegroundProvider, Provider<AppCoroutineScope> appCoroutineScopeProvider, Provider<Context> contextProvider, Provider<LoginStateProvider> coroutineScopeProviderProvider, Provider<Triple3Holder> coroutineContextProviderProvider) {
        return new LocationStatusMonitorFactory(appForegroundProvider, appCoroutineScopeProvider, contextProvider, coroutineScopeProviderProvider, coroutineContextProviderProvider);
    }

    public static LocationStatusMonitor newInstance(IAppForegroundBackgroundProvider iAppForegroundBackgroundProvider, AppCoroutineScope appCoroutineScope, Context context, LoginStateProvider coroutineScopeProvider, Triple3Holder coroutineContextProvider) {
        return new LocationStatusMonitor(iAppForegroundBackgroundProvider, appCoroutineScope, context, coroutineScopeProvider, coroutineContextProvider);
    }

    @Override
    public Object get() {
        return provide();
    }
}
