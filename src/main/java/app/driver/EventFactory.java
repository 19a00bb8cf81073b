/*
 * Stateless factory kept as one instance in a nested holder class and returned by create(). Each
 * get() builds a new NoOpLoggerProvider without any dependencies.
 */
package app.driver;

import dagger.internal.Factory;

public final class EventFactory implements Factory {

    /**
     * The instance is created lazily when this holder class is first initialized, and it is shared
     * by every caller of create().
     */
    static final class EventHolder {
        private static final EventFactory INSTANCE = new EventFactory();

        static EventFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createEvent();
    }

    public NoOpLoggerProvider createEvent() {
        return newEvent();
    }

    public static EventFactory create() {
        return EventHolder.getInstance();
    }

    public static NoOpLoggerProvider newEvent() {
        return new NoOpLoggerProvider();
    }
}
