/*
 * A factory with no dependencies that returns a new LocationLatLngSerializer on every get().
 * Because the factory has no state, getInstance() shares a single factory across callers.
 */
package app.driver;

import dagger.internal.Factory;

public final class SerializerProvider implements Factory {
    @Override
    public Object get() {
        return createSerializer();
    }

    public LocationLatLngSerializer createSerializer() {
        return newSerializer();
    }

    public static SerializerProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static LocationLatLngSerializer newSerializer() {
        return new LocationLatLngSerializer();
    }

    /**
     * The holder class is initialized only on first access, and the JVM runs that initialization
     * once.
     */
    static final class SingletonHolder {
        private static final SerializerProvider instance = new SerializerProvider();

        static SerializerProvider getInstance() {
            return instance;
        }
    }
}
