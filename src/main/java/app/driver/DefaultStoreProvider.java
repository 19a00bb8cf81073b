/*
 * Supplies GoogleMapsIntentFactory objects through one shared factory from create, while each
 * provideStore or get call returns a new GoogleMapsIntentFactory.
 */
package app.driver;

import dagger.internal.Factory;

public final class DefaultStoreProvider implements Factory {

    public GoogleMapsIntentFactory provideStore() {
        return newStore();
    }

    public static DefaultStoreProvider create() {
        return DefaultStoreProvider.SingletonHolder.getInstance();
    }

    public static GoogleMapsIntentFactory newStore() {
        return new GoogleMapsIntentFactory();
    }

    @Override
    public Object get() {
        return provideStore();
    }

    /**
     * The instance is created when the holder class is first initialized, on the first create
     * call, and JVM class initialization makes that happen once.
     */
    static final class SingletonHolder {
        private static final DefaultStoreProvider instance = new DefaultStoreProvider();

        static DefaultStoreProvider getInstance() {
            return SingletonHolder.instance;
        }
    }
}
