/*
 * Supplies new LocalCommonConfigMapper instances for injection. The factory is one stateless
 * object, created once when ConfigHolder is first loaded by create(); it is what the common config
 * data source factory's mapper provider can be built from.
 */
package app.driver;

import dagger.internal.Factory;

public final class LocalCommonConfigMapperFactory implements Factory {

    static final class ConfigHolder {

        private static final LocalCommonConfigMapperFactory instance = new LocalCommonConfigMapperFactory();

        static LocalCommonConfigMapperFactory getInstance() {
            return instance;
        }
    }

    public static LocalCommonConfigMapperFactory create() {
        return ConfigHolder.getInstance();
    }

    public static LocalCommonConfigMapper newInstance() {
        return new LocalCommonConfigMapper();
    }

    public LocalCommonConfigMapper createMapper() {
        return newInstance();
    }

    @Override
    public Object get() {
        // Each call builds a separate mapper.
        return createMapper();
    }
}
