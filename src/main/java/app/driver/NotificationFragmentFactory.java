/*
 * Dagger factory that wraps the provided FragmentManager in a new OrderDetailLauncher on each
 * get().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import androidx.fragment.app.FragmentManager;

public final class NotificationFragmentFactory implements Factory {
    private final Provider<FragmentManager> fragmentManager;

    public NotificationFragmentFactory(Provider<FragmentManager> provider) {
        this.fragmentManager = provider;
    }


    public OrderDetailLauncher newInstance() {
        // Reads the fragment manager from its provider on each call, so the launcher uses whatever
        // instance the provider currently returns.
        return createInstance(this.fragmentManager.get());
    }

    public static NotificationFragmentFactory createInstance(Provider<FragmentManager> provider) {
        return new NotificationFragmentFactory(provider);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationFragmentFactory create(Provider<? extends FragmentManager> provider) {
        // Unchecked cast narrows a provider of any FragmentManager subtype; erasure leaves it
        // unchecked at run time.
        return createInstance((Provider<FragmentManager>) provider);
    }

    public static OrderDetailLauncher createInstance(FragmentManager fragmentManager) {
        return new OrderDetailLauncher(fragmentManager);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
