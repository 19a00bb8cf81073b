/*
 * A factory with no dependencies that returns a new TooltipsFlagSerializer on every get(). Since
 * the factory carries no state, getInstance() hands out one shared factory.
 */
package app.driver;

import dagger.internal.Factory;

public final class ProfileTooltipsProvider implements Factory {
    @Override
    public Object get() {
        return createSerializer();
    }

    public TooltipsFlagSerializer createSerializer() {
        return newSerializer();
    }

    public static ProfileTooltipsProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static TooltipsFlagSerializer newSerializer() {
        return new TooltipsFlagSerializer();
    }

    /**
     * The factory is created lazily on the first getInstance() call, and the JVM's
     * class-initialization rules make that a one-time step.
     */
    static final class SingletonHolder {
        private static final ProfileTooltipsProvider instance = new ProfileTooltipsProvider();

        static ProfileTooltipsProvider getInstance() {
            return instance;
        }
    }
}
