package app.driver;

/**
 * Singleton that forwards to a delegate factory when one is set and returns a NullHandle
 * otherwise.
 */
public class HandleFactoryRegistry implements HandleFactory {
    private HandleFactory delegate;

    private HandleFactoryRegistry() {

    }

    public static HandleFactoryRegistry getInstance() {

        return HandleFactoryRegistry.Holder.INSTANCE;
    }

    @Override
    public Handle createHandle(String scene, String name) {
        return delegate != null ? delegate.createHandle(scene, name) : new NullHandle();
    }

    @Override
    public Handle createHandle(String scene, String name, String type) {
        return delegate != null ? delegate.createHandle(scene, name, type) : new NullHandle();
    }

    /**
     * The holder class defers creating the instance until first use, which makes it thread-safe
     * through class initialization.
     */
    static class Holder {
        private static final HandleFactoryRegistry INSTANCE = new HandleFactoryRegistry();

        Holder() {
        }
    }
}
