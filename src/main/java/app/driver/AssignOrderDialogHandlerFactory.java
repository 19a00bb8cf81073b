/*
 * Supplies AssignOrderDialogHandler objects, which take no dependencies, through one shared
 * factory instance. get and provide both end in newInstance, which builds a new handler on each
 * call while the factory itself is reused.
 */
package app.driver;

import dagger.internal.Factory;

public final class AssignOrderDialogHandlerFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public AssignOrderDialogHandler provide() {
        return newInstance();
    }

    public static AssignOrderDialogHandlerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /** The name the screens' components call; the same as getInstance. */
    public static AssignOrderDialogHandlerFactory create() {
        return getInstance();
    }

    public static AssignOrderDialogHandler newInstance() {
        return new AssignOrderDialogHandler();
    }

    /**
     * INSTANCE is created when this nested class is first initialized, which happens on the first
     * getInstance call, and class initialization runs only once.
     */
    static final class InstanceHolder {
        private static final AssignOrderDialogHandlerFactory INSTANCE = new AssignOrderDialogHandlerFactory();

        static AssignOrderDialogHandlerFactory getInstance() {
            return INSTANCE;
        }
    }
}
