/*
 * Dagger factory for OrderEditPushHandler, given a DriverLogger, a LocationCheckResultLauncher, an
 * EventSink and the activity. newInstance, reached through get(), reads the four providers and
 * passes their values in that order to the handler constructor, so every get() returns a new
 * handler.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

public final class NotificationLauncherFactory implements Factory {
    /**
     * DriverLogger provider; first constructor argument.
     */
    private final Provider<DriverLogger> resources;
    /**
     * LocationCheckResultLauncher provider; second argument.
     */
    private final Provider<LocationCheckResultLauncher> logger;
    /**
     * EventSink provider; third argument.
     */
    private final Provider<EventSink> preferences;
    /**
     * Activity provider; fourth argument.
     */
    private final Provider<FragmentActivity> activity;

    public NotificationLauncherFactory(Provider<DriverLogger> provider,
            Provider<LocationCheckResultLauncher> provider2,
            Provider<EventSink> provider3,
            Provider<FragmentActivity> provider4) {
        this.resources = provider;
        this.logger = provider2;
        this.preferences = provider3;
        this.activity = provider4;
    }


    public OrderEditPushHandler newInstance() {
        // Providers are resolved left to right on each call, and none of the values is kept.
        return createInstance(this.resources.get(), this.logger.get(), this.preferences.get(), this.activity.get());
    }

    public static NotificationLauncherFactory createInstance(Provider<DriverLogger> provider,
            Provider<LocationCheckResultLauncher> provider2,
            Provider<EventSink> provider3,
            Provider<FragmentActivity> provider4) {
        return new NotificationLauncherFactory(provider, provider2, provider3, provider4);
    }

    public static OrderEditPushHandler createInstance(DriverLogger resources, LocationCheckResultLauncher logger,
            EventSink preferences,
            FragmentActivity activity) {
        return new OrderEditPushHandler(resources, logger, preferences, activity);
    }

    @Override
    public Object get() {
        return newInstance();
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationLauncherFactory create(Provider<? extends DriverLogger> provider, Provider<? extends LocationCheckResultLauncher> provider2, Provider<? extends EventSink> provider3, Provider<? extends FragmentActivity> provider4) {
        // Wildcard providers are cast unchecked to the exact types; erasure means the cast is not
        // verified when it runs.
        return createInstance((Provider<DriverLogger>) provider, (Provider<LocationCheckResultLauncher>) provider2, (Provider<EventSink>) provider3, (Provider<FragmentActivity>) provider4);
    }
}
