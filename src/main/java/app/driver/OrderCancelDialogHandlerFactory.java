/*
 * Serves OrderCancelDialogHandler objects, which need no dependencies, from a single shared
 * factory. get and provide both route to newInstance, which creates a new handler each time, while
 * getInstance and create return the same factory.
 */
package app.driver;

import dagger.internal.Factory;

public final class OrderCancelDialogHandlerFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public OrderCancelDialogHandler provide() {
        return newInstance();
    }

    public static OrderCancelDialogHandlerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /** The name the screens' components call; the same as getInstance. */
    public static OrderCancelDialogHandlerFactory create() {
        return getInstance();
    }

    public static OrderCancelDialogHandler newInstance() {
        return new OrderCancelDialogHandler();
    }

    /**
     * The holder's INSTANCE is initialized once, when getInstance first touches this nested class.
     */
    static final class InstanceHolder {
        private static final OrderCancelDialogHandlerFactory INSTANCE = new OrderCancelDialogHandlerFactory();

        static OrderCancelDialogHandlerFactory getInstance() {
            return INSTANCE;
        }
    }
}
