package app.driver;

import dagger.internal.Factory;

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
}
