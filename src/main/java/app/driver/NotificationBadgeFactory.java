/*
 * Dagger factory that makes a new DriverRatingsNavigator from the provided activity each time
 * get() is called.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

public final class NotificationBadgeFactory implements Factory {
    private final Provider<FragmentActivity> activity;

    public NotificationBadgeFactory(Provider<FragmentActivity> provider) {
        this.activity = provider;
    }


    /**
     * Reads the activity fresh from the provider, then resolves to the FragmentActivity overload
     * below, not the provider one.
     */
    public DriverRatingsNavigator newInstance() {
        return createInstance(this.activity.get());
    }

    public static NotificationBadgeFactory createInstance(Provider<FragmentActivity> provider) {
        return new NotificationBadgeFactory(provider);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationBadgeFactory create(Provider<? extends FragmentActivity> provider) {
        // Generics are erased, so the cast has no runtime check; a provider of any subtype still
        // hands out values usable as FragmentActivity.
        return createInstance((Provider<FragmentActivity>) provider);
    }

    public static DriverRatingsNavigator createInstance(FragmentActivity activity) {
        return new DriverRatingsNavigator(activity);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
