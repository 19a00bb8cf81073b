package app.driver;

import dagger.internal.Factory;

/**
 * Stateless factory returning a fresh LocalRegionConfigMapper per get(), with one shared factory.
 */
public final class LocalRegionConfigMapper_Factory implements Factory {
    @Override
    public Object get() {
        return createConfig();
    }

    public LocalRegionConfigMapper createConfig() {
        return newConfig();
    }

    public static LocalRegionConfigMapper_Factory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static LocalRegionConfigMapper newConfig() {
        return new LocalRegionConfigMapper();
    }

    /**
     * Single instance created lazily and thread-safely through class initialisation.
     */
    static final class SingletonHolder {
        private static final LocalRegionConfigMapper_Factory instance = new LocalRegionConfigMapper_Factory();

        static LocalRegionConfigMapper_Factory getInstance() {
            return instance;
        }
    }
}
