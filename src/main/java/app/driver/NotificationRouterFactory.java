/*
 * Dagger factory that builds a new OrderDetailNavigator from the provided TextFormat on every
 * get().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationRouterFactory implements Factory {
    private final Provider<TextFormat> host;

    public NotificationRouterFactory(Provider<TextFormat> provider) {
        this.host = provider;
    }


    public OrderDetailNavigator newInstance() {
        // Reads the TextFormat from its provider on each call, then passes it to the value
        // overload.
        return createInstance(this.host.get());
    }

    public static NotificationRouterFactory createInstance(Provider<TextFormat> provider) {
        return new NotificationRouterFactory(provider);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationRouterFactory create(Provider<? extends TextFormat> provider) {
        // Unchecked cast narrows a provider of any TextFormat subtype; erasure leaves it
        // unverified.
        return createInstance((Provider<TextFormat>) provider);
    }

    public static OrderDetailNavigator createInstance(TextFormat host) {
        return new OrderDetailNavigator(host);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
