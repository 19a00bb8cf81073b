/*
 * Supplies VehicleChangeRejectedDialogHandler objects, which need no constructor arguments. The
 * factory is shared: getInstance and create both return the same instance. Every get or provide
 * call still produces a new handler through newInstance.
 */
package app.driver;

import dagger.internal.Factory;

public final class VehicleChangeRejectedDialogHandlerFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public VehicleChangeRejectedDialogHandler provide() {
        return newInstance();
    }

    public static VehicleChangeRejectedDialogHandlerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /** The name the screens' components call; the same as getInstance. */
    public static VehicleChangeRejectedDialogHandlerFactory create() {
        return getInstance();
    }

    public static VehicleChangeRejectedDialogHandler newInstance() {
        return new VehicleChangeRejectedDialogHandler();
    }

    /**
     * INSTANCE is built when this nested class is first initialized via getInstance, and the class
     * is initialized only once.
     */
    static final class InstanceHolder {
        private static final VehicleChangeRejectedDialogHandlerFactory INSTANCE = new VehicleChangeRejectedDialogHandlerFactory();

        static VehicleChangeRejectedDialogHandlerFactory getInstance() {
            return INSTANCE;
        }
    }
}
