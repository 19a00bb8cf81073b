/*
 * Dagger factory for AppsFlyerTracker, built from a Context, a DriverLogger and an EventSink.
 * get() goes through createContextLogger(), which pulls one value from each provider and passes
 * them to the static newContextLogger().
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextLoggerFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<DriverLogger> appLoggerProvider;
    private final Provider<EventSink> sinkProvider;

    @Override
    public Object get() {
        return createContextLogger();
    }

    public ContextLoggerFactory(Provider<Context> provider, Provider<DriverLogger> provider2, Provider<EventSink> provider3) {
        this.contextProvider = provider;
        this.appLoggerProvider = provider2;
        this.sinkProvider = provider3;
    }

    /**
     * Resolves all three providers on each call, so every AppsFlyerTracker is new, while its
     * dependencies are shared only if their providers are scoped.
     */
    public AppsFlyerTracker createContextLogger() {
        return newContextLogger(this.contextProvider.get(), this.appLoggerProvider.get(), this.sinkProvider.get());
    }

    public static ContextLoggerFactory create(Provider<Context> provider, Provider<DriverLogger> provider2, Provider<EventSink> provider3) {
        return new ContextLoggerFactory(provider, provider2, provider3);
    }

    /**
     * Parameter order (context, logger, sink) mirrors the AppsFlyerTracker constructor and the
     * provider order given to create().
     */
    public static AppsFlyerTracker newContextLogger(Context context, DriverLogger appLogger5, EventSink eventSink) {
        return new AppsFlyerTracker(context, appLogger5, eventSink);
    }
}
