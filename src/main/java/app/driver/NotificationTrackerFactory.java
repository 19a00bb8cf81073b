/*
 * Dagger factory for OrderDetailNavigator that holds TextFormat and DriverLogger providers; each
 * get() resolves both and builds a new navigator from the TextFormat.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationTrackerFactory implements Factory {
    /**
     * TextFormat provider; its value becomes the navigator's constructor argument.
     */
    private final Provider<TextFormat> config;
    /**
     * DriverLogger provider; read on every newInstance call.
     */
    private final Provider<DriverLogger> resources;

    public NotificationTrackerFactory(Provider<TextFormat> provider, Provider<DriverLogger> provider2) {
        this.config = provider;
        this.resources = provider2;
    }


    /**
     * TextFormat first, DriverLogger second, as the constructor expects.
     */
    public OrderDetailNavigator newInstance() {
        return createInstance(this.config.get(), this.resources.get());
    }

    public static NotificationTrackerFactory createInstance(Provider<TextFormat> provider,
            Provider<DriverLogger> provider2) {
        // Provider overload: returns a new factory, not a navigator.
        return new NotificationTrackerFactory(provider, provider2);
    }

    public static OrderDetailNavigator createInstance(TextFormat config, DriverLogger resources) {
        return new OrderDetailNavigator(config);
    }

    @Override
    public Object get() {
        return newInstance();
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationTrackerFactory create(Provider<? extends TextFormat> provider, Provider<? extends DriverLogger> provider2) {
        // Unchecked casts narrow the wildcard providers; erasure leaves them unverified at run
        // time.
        return createInstance((Provider<TextFormat>) provider, (Provider<DriverLogger>) provider2);
    }
}
