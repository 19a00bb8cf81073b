/*
 * Gives Dagger new CsCancelCloneOrderHandler objects from a single shared factory; the handler
 * takes no constructor arguments, so get() just builds one on each call.
 */
package app.driver;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory {

    /**
     * The JVM initializes this holder, and with it INSTANCE, on the first create() call.
     */
    static final class InstanceHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();

        static ServiceFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createService();
    }

    public static ServiceFactory create() {
        return InstanceHolder.getInstance();
    }

    public CsCancelCloneOrderHandler createService() {
        return newService();
    }

    public static CsCancelCloneOrderHandler newService() {
        return new CsCancelCloneOrderHandler();
    }
}
