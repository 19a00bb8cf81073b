/*
 * Supplies YandexMapIntentFactory objects through a shared factory: create always returns the one
 * holder instance, while provideHelper and get build a new YandexMapIntentFactory on each call.
 */
package app.driver;

import dagger.internal.Factory;

public final class DefaultHelperProvider implements Factory {
    public YandexMapIntentFactory provideHelper() {
        return newHelper();
    }

    public static DefaultHelperProvider create() {
        return SingletonHolder.getInstance();
    }

    public static YandexMapIntentFactory newHelper() {
        return new YandexMapIntentFactory();
    }

    @Override
    public Object get() {
        return provideHelper();
    }

    static final class SingletonHolder {
        private static final DefaultHelperProvider instance = new DefaultHelperProvider();

        static DefaultHelperProvider getInstance() {
            return SingletonHolder.instance;
        }
    }
}
