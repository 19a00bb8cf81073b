/*
 * Assembles a MapNavigator from six providers: a context, the Google Maps, Waze and Yandex intent
 * factories, an intent helper and a logger. The constructor and create only store the providers.
 * get goes through provideNavigator, which reads every provider when called and passes the results
 * to newInstance, so each call builds a separate navigator. The fields store, repo and tracker
 * hold the types produced by DefaultStoreProvider, DefaultRepoProvider and DefaultHelperProvider.
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MultiDependencyFactory implements Factory {
    private final Provider<Context> contextProvider;

    private final Provider<GoogleMapsIntentFactory> storeProvider;

    private final Provider<WazeIntentFactory> repoProvider;

    private final Provider<YandexMapIntentFactory> trackerProvider;

    private final Provider<IntentHelper> helperProvider;

    private final Provider<DriverLogger> loggerProvider;

    public MultiDependencyFactory(Provider<Context> contextProvider, Provider<GoogleMapsIntentFactory> storeProvider, Provider<WazeIntentFactory> repoProvider, Provider<YandexMapIntentFactory> trackerProvider, Provider<IntentHelper> helperProvider, Provider<DriverLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.repoProvider = repoProvider;
        this.trackerProvider = trackerProvider;
        this.helperProvider = helperProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        return provideNavigator();
    }

    public MapNavigator provideNavigator() {
        return newInstance(this.contextProvider.get(), this.storeProvider.get(), this.repoProvider.get(), this.trackerProvider.get(), this.helperProvider.get(), this.loggerProvider.get());
    }

    public static MultiDependencyFactory create(Provider<Context> contextProvider, Provider<GoogleMapsIntentFactory> storeProvider, Provider<WazeIntentFactory> repoProvider, Provider<YandexMapIntentFactory> trackerProvider, Provider<IntentHelper> helperProvider, Provider<DriverLogger> loggerProvider) {
        return new MultiDependencyFactory(contextProvider, storeProvider, repoProvider, trackerProvider, helperProvider, loggerProvider);
    }

    /**
     * The parameter order is context, Google Maps, Waze, Yandex, helper, logger, and
     * provideNavigator passes the provider values in exactly this order.
     */
    public static MapNavigator newInstance(Context context, GoogleMapsIntentFactory store, WazeIntentFactory repo, YandexMapIntentFactory tracker, IntentHelper helper, DriverLogger logger) {
        return new MapNavigator(context, store, repo, tracker, helper, logger);
    }

}
