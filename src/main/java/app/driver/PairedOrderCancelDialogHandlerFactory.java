/*
 * Provides PairedOrderCancelDialogHandler objects, which take no dependencies. One factory
 * instance is shared through getInstance and its alias create. get and provide both delegate to
 * newInstance, so every call returns a new handler rather than a cached one.
 */
package app.driver;

import dagger.internal.Factory;

public final class PairedOrderCancelDialogHandlerFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public PairedOrderCancelDialogHandler provide() {
        return newInstance();
    }

    public static PairedOrderCancelDialogHandlerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /** The name the screens' components call; the same as getInstance. */
    public static PairedOrderCancelDialogHandlerFactory create() {
        return getInstance();
    }

    public static PairedOrderCancelDialogHandler newInstance() {
        return new PairedOrderCancelDialogHandler();
    }

    /**
     * Nesting INSTANCE here delays its creation until the first getInstance call, and class
     * initialization runs that creation only once.
     */
    static final class InstanceHolder {
        private static final PairedOrderCancelDialogHandlerFactory INSTANCE = new PairedOrderCancelDialogHandlerFactory();

        static PairedOrderCancelDialogHandlerFactory getInstance() {
            return INSTANCE;
        }
    }
}
