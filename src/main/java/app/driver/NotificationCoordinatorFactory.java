/*
 * Dagger factory for OrderPushNavigator, built from five providers: a LocationCheckResultLauncher,
 * the activity, a DriverLogger, a TextFormat and an EventSink. Each get() goes through
 * newInstance, which resolves all five and calls the value overload of createInstance, so every
 * call returns a new navigator. The create method at the bottom adapts wildcard providers to the
 * provider overload.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

public final class NotificationCoordinatorFactory implements Factory {
    /**
     * Holds the LocationCheckResultLauncher provider, passed as the navigator's first argument.
     */
    private final Provider<LocationCheckResultLauncher> clock;
    private final Provider<FragmentActivity> activity;
    private final Provider<DriverLogger> resourceProvider;
    private final Provider<TextFormat> tracker;
    private final Provider<EventSink> preferences;

    public NotificationCoordinatorFactory(Provider<LocationCheckResultLauncher> provider,
            Provider<FragmentActivity> provider2,
            Provider<DriverLogger> provider3,
            Provider<TextFormat> provider4,
            Provider<EventSink> provider5) {
        this.clock = provider;
        this.activity = provider2;
        this.resourceProvider = provider3;
        this.tracker = provider4;
        this.preferences = provider5;
    }


    public OrderPushNavigator newInstance() {
        // Argument order must match the navigator's constructor: launcher, activity, logger,
        // format, sink; the providers are read in that order.
        return createInstance(this.clock.get(), this.activity.get(), this.resourceProvider.get(), this.tracker.get(), this.preferences.get());
    }

    public static NotificationCoordinatorFactory createInstance(Provider<LocationCheckResultLauncher> provider,
            Provider<FragmentActivity> provider2,
            Provider<DriverLogger> provider3,
            Provider<TextFormat> provider4,
            Provider<EventSink> provider5) {
        return new NotificationCoordinatorFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Value overload used by newInstance, and usable directly when the dependencies are already at
     * hand.
     */
    public static OrderPushNavigator createInstance(LocationCheckResultLauncher clock, FragmentActivity activity,
            DriverLogger resourceProvider,
            TextFormat tracker,
            EventSink preferences) {
        return new OrderPushNavigator(clock, activity, resourceProvider, tracker, preferences);
    }

    @Override
    public Object get() {
        return newInstance();
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationCoordinatorFactory create(Provider<? extends LocationCheckResultLauncher> provider, Provider<? extends FragmentActivity> provider2, Provider<? extends DriverLogger> provider3, Provider<? extends TextFormat> provider4, Provider<? extends EventSink> provider5) {
        // Unchecked casts only narrow wildcard provider types; erasure means nothing is checked
        // when they run.
        return createInstance((Provider<LocationCheckResultLauncher>) provider, (Provider<FragmentActivity>) provider2, (Provider<DriverLogger>) provider3, (Provider<TextFormat>) provider4, (Provider<EventSink>) provider5);
    }
}
