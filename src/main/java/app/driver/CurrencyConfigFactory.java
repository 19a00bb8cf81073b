/*
 * Supplies new CurrencyConfigMapper instances. The factory is a single stateless object created on
 * the first create(), when CurrencyHolder is loaded; class initialization makes that creation
 * happen once.
 */
package app.driver;

import dagger.internal.Factory;

public final class CurrencyConfigFactory implements Factory {

    static final class CurrencyHolder {

        private static final CurrencyConfigFactory instance = new CurrencyConfigFactory();

        static CurrencyConfigFactory getInstance() {
            return instance;
        }
    }

    public static CurrencyConfigFactory create() {
        return CurrencyHolder.getInstance();
    }

    public static CurrencyConfigMapper newInstance() {
        return new CurrencyConfigMapper();
    }

    public CurrencyConfigMapper createMapper() {
        return newInstance();
    }

    @Override
    public Object get() {
        // Each call builds a separate mapper.
        return createMapper();
    }
}
