/*
 * Dagger factory that builds a new NotificationFilterImpl over the provided settings source on
 * every get().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationStateFactory implements Factory {
    private final Provider<NotificationSettingsSource> source;

    public NotificationStateFactory(Provider<NotificationSettingsSource> provider) {
        this.source = provider;
    }


    public NotificationFilterImpl newInstance() {
        // Reads the settings source from its provider on each call, then hands it to the value
        // overload.
        return createInstance(this.source.get());
    }

    public static NotificationStateFactory createInstance(Provider<NotificationSettingsSource> provider) {
        return new NotificationStateFactory(provider);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationStateFactory create(Provider<? extends NotificationSettingsSource> provider) {
        // Unchecked cast narrows a provider of any settings-source subtype; erasure leaves it
        // unverified at run time.
        return createInstance((Provider<NotificationSettingsSource>) provider);
    }

    public static NotificationFilterImpl createInstance(NotificationSettingsSource source) {
        return new NotificationFilterImpl(source);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
