package app.driver;

import dagger.internal.Factory;

/**
 * Shared stateless factory. Each get() returns a new ProfileCache.
 */
public final class ProfileCacheFactory implements Factory {

    /**
     * Lazy holder idiom for thread-safe creation of the singleton.
     */
    static final class DispatcherHolder {
        private static final ProfileCacheFactory INSTANCE = new ProfileCacheFactory();

        static ProfileCacheFactory getInstance() {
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

    public static ProfileCacheFactory create() {
        return DispatcherHolder.getInstance();
    }

    public static ProfileCache newDispatcher() {
        return new ProfileCache();
    }
}
