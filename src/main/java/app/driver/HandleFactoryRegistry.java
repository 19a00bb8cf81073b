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
     * Reports a failure event of the SDK's own services (the file-config check, download and
     * verification) on the online log: the event name is the tag, the message and detail follow.
     */
    public void reportEvent(String event, String message, String... detail) {
        StringBuilder text = new StringBuilder(String.valueOf(message));
        for (String part : detail) {
            text.append(": ").append(part);
        }
        FoundationSdk.getSettings().errorOnline(event, text.toString());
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
