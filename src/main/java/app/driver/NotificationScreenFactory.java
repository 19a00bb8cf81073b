/*
 * Dagger factory for OrderDetailLocationNavigator, built from a TextFormat, a DriverLogger, an
 * EventSink, a LocationCheckResultLauncher and the activity. Each get() goes through newInstance,
 * which resolves the five providers and passes their values in that order to the navigator
 * constructor, returning a new navigator every time. The wildcard create method at the end adapts
 * subtype providers to the provider overload.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

public final class NotificationScreenFactory implements Factory {
    /**
     * The five providers are passed to the navigator in the order declared here; all types differ,
     * so a mismatch fails to compile.
     */
    private final Provider<TextFormat> config;
    private final Provider<DriverLogger> resources;
    private final Provider<EventSink> preferences;
    private final Provider<LocationCheckResultLauncher> logger;
    private final Provider<FragmentActivity> activity;

    public NotificationScreenFactory(Provider<TextFormat> provider,
            Provider<DriverLogger> provider2,
            Provider<EventSink> provider3,
            Provider<LocationCheckResultLauncher> provider4,
            Provider<FragmentActivity> provider5) {
        this.config = provider;
        this.resources = provider2;
        this.preferences = provider3;
        this.logger = provider4;
        this.activity = provider5;
    }


    public OrderDetailLocationNavigator newInstance() {
        // Nothing resolved is kept; each call reads every provider again.
        return createInstance(this.config.get(), this.resources.get(), this.preferences.get(), this.logger.get(), this.activity.get());
    }

    public static NotificationScreenFactory createInstance(Provider<TextFormat> provider,
            Provider<DriverLogger> provider2,
            Provider<EventSink> provider3,
            Provider<LocationCheckResultLauncher> provider4,
            Provider<FragmentActivity> provider5) {
        return new NotificationScreenFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static OrderDetailLocationNavigator createInstance(TextFormat config,
            DriverLogger resources,
            EventSink preferences,
            LocationCheckResultLauncher logger,
            FragmentActivity activity) {
        // Value overload for callers that hold resolved dependencies.
        return new OrderDetailLocationNavigator(config, resources, preferences, logger, activity);
    }

    @Override
    public Object get() {
        return newInstance();
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationScreenFactory create(Provider<? extends TextFormat> provider, Provider<? extends DriverLogger> provider2, Provider<? extends EventSink> provider3, Provider<? extends LocationCheckResultLauncher> provider4, Provider<? extends FragmentActivity> provider5) {
        // Unchecked casts narrow each wildcard provider; erasure means they are not checked at run
        // time.
        return createInstance((Provider<TextFormat>) provider, (Provider<DriverLogger>) provider2, (Provider<EventSink>) provider3, (Provider<LocationCheckResultLauncher>) provider4, (Provider<FragmentActivity>) provider5);
    }
}
