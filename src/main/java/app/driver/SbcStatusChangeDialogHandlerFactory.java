/*
 * Supplies SbcStatusChangeDialogHandler objects, which need no dependencies. getInstance returns a
 * single shared factory, while get and provide each construct a new handler through newInstance.
 */
package app.driver;

import dagger.internal.Factory;

public final class SbcStatusChangeDialogHandlerFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public SbcStatusChangeDialogHandler provide() {
        return newInstance();
    }

    public static SbcStatusChangeDialogHandlerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static SbcStatusChangeDialogHandler newInstance() {
        return new SbcStatusChangeDialogHandler();
    }

    /**
     * INSTANCE is created once, when getInstance first initializes this nested class.
     */
    static final class InstanceHolder {
        private static final SbcStatusChangeDialogHandlerFactory INSTANCE = new SbcStatusChangeDialogHandlerFactory();

        static SbcStatusChangeDialogHandlerFactory getInstance() {
            return INSTANCE;
        }
    }
}
