/*
 * Supplies UiToggleStore objects to Dagger through one shared factory; each get() constructs a
 * separate store, so injections never share a store through this factory.
 */
package app.driver;

import dagger.internal.Factory;

public final class UiToggleStoreFactory implements Factory {

    /**
     * Created once, when create() first loads this holder.
     */
    static final class InstanceHolder {
        private static final UiToggleStoreFactory INSTANCE = new UiToggleStoreFactory();

        static UiToggleStoreFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createUiToggleStore();
    }

    public static UiToggleStoreFactory create() {
        return InstanceHolder.getInstance();
    }

    public UiToggleStore createUiToggleStore() {
        return newUiToggleStore();
    }

    public static UiToggleStore newUiToggleStore() {
        return new UiToggleStore();
    }
}
