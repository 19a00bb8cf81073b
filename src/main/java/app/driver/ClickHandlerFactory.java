/*
 * Hands Dagger new MessageDeduplicator objects through a single factory instance; the deduplicator
 * needs no constructor arguments.
 */
package app.driver;

import dagger.internal.Factory;

public final class ClickHandlerFactory implements Factory {

    /**
     * This holder class defers creating the shared factory until create() first touches it.
     */
    static final class InstanceHolder {
        private static final ClickHandlerFactory INSTANCE = new ClickHandlerFactory();

        static ClickHandlerFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createHandler();
    }

    public static ClickHandlerFactory create() {
        return InstanceHolder.getInstance();
    }

    public MessageDeduplicator createHandler() {
        return newHandler();
    }

    public static MessageDeduplicator newHandler() {
        return new MessageDeduplicator();
    }
}
