/*
 * Dagger factory that returns a new BundleOrderStatusResolver on every get or provide call, while
 * the factory itself is one shared instance.
 */
package app.driver;

import dagger.internal.Factory;

public final class SecondaryStoreProvider implements Factory {
    @Override
    public Object get() {
        return provide();
    }
    
    public BundleOrderStatusResolver provide() {
        return createInstance();
    }
    
    public static SecondaryStoreProvider getInstance() {
        return Holder.getInstance();
    }
    
    public static BundleOrderStatusResolver createInstance() {
        return new BundleOrderStatusResolver();
    }

    /**
     * INSTANCE is built only when getInstance first loads this class, and class initialization
     * makes that happen once.
     */
    static final class Holder {
        private static final SecondaryStoreProvider INSTANCE = new SecondaryStoreProvider();

        static SecondaryStoreProvider getInstance() {
            return INSTANCE;
        }
    }
}
