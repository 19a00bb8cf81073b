package app.driver;

import dagger.internal.Factory;

/**
 * Shared stateless factory. Each get() returns a new ProfileCache.
 */
public final class DispatcherFactory2 implements Factory {

    /**
     * Lazy holder idiom for thread-safe creation of the singleton.
     */
    static final class DispatcherHolder {
        private static final DispatcherFactory2 INSTANCE = new DispatcherFactory2();

        static DispatcherFactory2 getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createDispatcher();
    }

    public ProfileCache createDispatcher() {
        return newDispatcher();
    }

    public static DispatcherFactory2 create() {
        return DispatcherHolder.getInstance();
    }

    public static ProfileCache newDispatcher() {
        return new ProfileCache();
    }
}
