/*
 * Gives Dagger GracePeriodStatusHandler objects through one shared factory; the handler has a
 * no-argument constructor, so each get() just builds a new one.
 */
package app.driver;

import dagger.internal.Factory;

public final class LaunchFactory implements Factory {

    /**
     * Lazily initialized on the first create() call.
     */
    static final class InstanceHolder {
        private static final LaunchFactory INSTANCE = new LaunchFactory();

        static LaunchFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createLaunch();
    }

    public static LaunchFactory create() {
        return InstanceHolder.getInstance();
    }

    public GracePeriodStatusHandler createLaunch() {
        return newLaunch();
    }

    public static GracePeriodStatusHandler newLaunch() {
        return new GracePeriodStatusHandler();
    }
}
