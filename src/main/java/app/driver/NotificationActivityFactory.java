/*
 * Dagger factory that builds a new OrderNavigator around the activity its provider supplies, on
 * every get() call.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

public final class NotificationActivityFactory implements Factory {
    private final Provider<FragmentActivity> activity;

    public NotificationActivityFactory(Provider<FragmentActivity> provider) {
        this.activity = provider;
    }


    /**
     * Reads the activity from the provider on each call; the FragmentActivity overload of
     * createInstance then wraps it.
     */
    public OrderNavigator newInstance() {
        return createInstance(this.activity.get());
    }

    public static NotificationActivityFactory createInstance(Provider<FragmentActivity> provider) {
        return new NotificationActivityFactory(provider);
    }

    /** createInstance under the name the screens' own components call. */
    public static NotificationActivityFactory create(Provider<FragmentActivity> provider) {
        return createInstance(provider);
    }

    /**
     * Overload chosen by argument type: a plain activity gives the product, and a provider gives a
     * factory.
     */
    public static OrderNavigator createInstance(FragmentActivity activity) {
        return new OrderNavigator(activity);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
