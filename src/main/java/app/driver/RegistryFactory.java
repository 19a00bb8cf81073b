/*
 * Supplies InboxNewHandler objects, which need no dependencies, to Dagger; create() always returns
 * the same factory, while each get() constructs a new handler.
 */
package app.driver;

import dagger.internal.Factory;

public final class RegistryFactory implements Factory {

    /**
     * Holder idiom: INSTANCE is built once, on first access from create().
     */
    static final class InstanceHolder {
        private static final RegistryFactory INSTANCE = new RegistryFactory();

        static RegistryFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createRegistry();
    }

    public static RegistryFactory create() {
        return InstanceHolder.getInstance();
    }

    public InboxNewHandler createRegistry() {
        return newRegistry();
    }

    public static InboxNewHandler newRegistry() {
        return new InboxNewHandler();
    }
}
