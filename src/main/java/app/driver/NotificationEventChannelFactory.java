package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Stateless factory; the factory is shared but each get() makes a new channel.
 */
public final class NotificationEventChannelFactory implements Factory {

    /**
     * Holder class defers creating the shared factory until getInstance() is first called.
     */
    static final class Holder {
        private static final NotificationEventChannelFactory INSTANCE = new NotificationEventChannelFactory();

        static NotificationEventChannelFactory getInstance() {
            return INSTANCE;
        }
    }


    public NotificationEventChannel newInstance() {
        return createChannel();
    }

    public static NotificationEventChannelFactory getInstance() {
        return Holder.getInstance();
    }

    /** The shared factory under the name the screens' own components call (no settings: a channel). */
    public static NotificationEventChannelFactory create() {
        return getInstance();
    }

    /**
     * Scoping to one channel per activity is left to the injection setup, not this method.
     */
    public static NotificationEventChannel createChannel() {
        return new NotificationEventChannel();
    }

    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * The screen's push filter under this name (ActivityComponents): a new NotificationFilterImpl over
     * the screen's push settings per get(), which its display manager and push observer read. Raw, as
     * the component hands it on as a provider of its own field type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Factory create(Provider settings) {
        Provider<NotificationSettingsSource> source = settings;
        return () -> NotificationStateFactory.createInstance(source.get());
    }
}
