/*
 * Dagger factory that builds a new DriverStatusStore on every get or provide call, while the
 * factory itself is one shared instance.
 */
package app.driver;

import dagger.internal.Factory;

public final class DriverStatusStoreProvider implements Factory {
    @Override
    public Object get() {
        return provide();
    }
    
    public DriverStatusStore provide() {
        return createInstance();
    }
    
    public static DriverStatusStoreProvider getInstance() {
        return Holder.getInstance();
    }
    
    public static DriverStatusStore createInstance() {
        return new DriverStatusStore();
    }

    /**
     * INSTANCE is built only when getInstance first loads this class, and class initialization
     * makes that happen once.
     */
    static final class Holder {
        private static final DriverStatusStoreProvider INSTANCE = new DriverStatusStoreProvider();

        static DriverStatusStoreProvider getInstance() {
            return INSTANCE;
        }
    }
}
