/*
 * Hands out OrderEditByCsDialogHandler objects, which take no constructor arguments. getInstance
 * and create both return one shared factory. Each get or provide call still yields a new handler,
 * since newInstance constructs one per call.
 */
package app.driver;

import dagger.internal.Factory;

public final class OrderEditByCsDialogHandlerFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public OrderEditByCsDialogHandler provide() {
        return newInstance();
    }

    public static OrderEditByCsDialogHandlerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /** The name the screens' components call; the same as getInstance. */
    public static OrderEditByCsDialogHandlerFactory create() {
        return getInstance();
    }

    public static OrderEditByCsDialogHandler newInstance() {
        return new OrderEditByCsDialogHandler();
    }

    /**
     * INSTANCE is built on the first access to this nested class through getInstance, and class
     * initialization guarantees it happens once.
     */
    static final class InstanceHolder {
        private static final OrderEditByCsDialogHandlerFactory INSTANCE = new OrderEditByCsDialogHandlerFactory();

        static OrderEditByCsDialogHandlerFactory getInstance() {
            return INSTANCE;
        }
    }
}
