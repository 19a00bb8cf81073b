/*
 * Dagger factory, kept as one lazily created instance, whose get returns a brand-new JsonHelper on
 * every call.
 */
package app.driver;

public final class RequestProvider implements dagger.internal.Factory<JsonHelper> {
    /**
     * Holder class: the instance is built on the first getInstance call, made thread-safe by JVM
     * class initialization.
     */
    static final class RequestHolder {
        private static final RequestProvider instance = new RequestProvider();

        static RequestProvider provider() {
            return instance;
        }
    }

    @Override
    public JsonHelper get() {
        return create();
    }

    public static RequestProvider getInstance() {
        return RequestHolder.provider();
    }

    public static JsonHelper newRequest() {
        // No state is shared between callers; each call constructs a new JsonHelper.
        return new JsonHelper();
    }

    public JsonHelper create() {
        return newRequest();
    }
}
