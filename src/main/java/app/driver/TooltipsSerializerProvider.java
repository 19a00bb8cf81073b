/*
 * A factory with no dependencies that returns a new LocationMapper on every get(). Since it holds
 * no state, getInstance() shares one factory instance among callers.
 */
package app.driver;

import dagger.internal.Factory;

public final class TooltipsSerializerProvider implements Factory {
    @Override
    public Object get() {
        return createSerializer();
    }

    public LocationMapper createSerializer() {
        return newSerializer();
    }

    public static TooltipsSerializerProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static LocationMapper newSerializer() {
        return new LocationMapper();
    }

    /**
     * Lazy holder: the shared factory is created on the first getInstance() call, once, by JVM
     * class initialization.
     */
    static final class SingletonHolder {
        private static final TooltipsSerializerProvider instance = new TooltipsSerializerProvider();

        static TooltipsSerializerProvider getInstance() {
            return instance;
        }
    }
}
