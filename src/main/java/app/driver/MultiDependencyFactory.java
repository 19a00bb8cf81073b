package app.driver;

import android.content.Context;

import app.driver.lqh;
import app.driver.lty;

/**
 * Each get() builds a new MapNavigator from six providers.
 */
public final class MultiDependencyFactory implements lqh {
    private final lty<Context> contextProvider;

    private final lty<GoogleMapsIntentFactory> storeProvider;

    private final lty<WazeIntentFactory> repoProvider;

    private final lty<YandexMapIntentFactory> trackerProvider;

    private final lty<IntentHelper> helperProvider;

    private final lty<Logger5> loggerProvider;

    public MultiDependencyFactory(lty<Context> contextProvider, lty<GoogleMapsIntentFactory> storeProvider, lty<WazeIntentFactory> repoProvider, lty<YandexMapIntentFactory> trackerProvider, lty<IntentHelper> helperProvider, lty<Logger5> loggerProvider) {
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

    /**
     * The arguments are passed in constructor order. Field names such as storeProvider do not
     * describe their types, so match on types when editing.
     */
    public MapNavigator provideNavigator() {
        return newInstance(this.contextProvider.get(), this.storeProvider.get(), this.repoProvider.get(), this.trackerProvider.get(), this.helperProvider.get(), this.loggerProvider.get());
    }

    public static MultiDependencyFactory create(lty<Context> contextProvider, lty<GoogleMapsIntentFactory> storeProvider, lty<WazeIntentFactory> repoProvider, lty<YandexMapIntentFactory> trackerProvider, lty<IntentHelper> helperProvider, lty<Logger5> loggerProvider) {
        return new MultiDependencyFactory(contextProvider, storeProvider, repoProvider, trackerProvider, helperProvider, loggerProvider);
    }

    public static MapNavigator newInstance(Context context, GoogleMapsIntentFactory store, WazeIntentFactory repo, YandexMapIntentFactory tracker, IntentHelper helper, Logger5 logger) {
        // The parameter order must stay in step with the MapNavigator constructor, because several
        // parameters are interfaces or factories that are easy to swap.
        return new MapNavigator(context, store, repo, tracker, helper, logger);
    }

}
