/*
 * Stateless factory whose single shared instance is held in a nested holder class. The JVM creates
 * that instance on first use of create(). Each get() returns a new WebLinkInfoMapper.
 */
package app.driver;

import dagger.internal.Factory;

public final class EmptyHolderFactory implements Factory {

    /**
     * Holder-class idiom: class initialization guarantees the instance is created once and
     * published to all threads without explicit locking.
     */
    static final class HolderSingleton {
        private static final EmptyHolderFactory INSTANCE = new EmptyHolderFactory();

        static EmptyHolderFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createHolder();
    }

    public WebLinkInfoMapper createHolder() {
        return newHolder();
    }

    public static EmptyHolderFactory create() {
        return HolderSingleton.getInstance();
    }

    public static WebLinkInfoMapper newHolder() {
        return new WebLinkInfoMapper();
    }
}
