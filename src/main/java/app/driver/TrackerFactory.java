/*
 * Hands Dagger new InAppMessageHandler objects through one shared factory; the handler has a
 * no-argument constructor, so get() just builds a fresh one.
 */
package app.driver;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory {

    /**
     * Built lazily, on the first create() call.
     */
    static final class InstanceHolder {
        private static final TrackerFactory INSTANCE = new TrackerFactory();

        static TrackerFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createTracker();
    }

    public static TrackerFactory create() {
        return InstanceHolder.getInstance();
    }

    public InAppMessageHandler createTracker() {
        return newTracker();
    }

    public static InAppMessageHandler newTracker() {
        return new InAppMessageHandler();
    }
}
