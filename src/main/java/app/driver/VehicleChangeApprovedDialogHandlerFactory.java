/*
 * Hands out VehicleChangeApprovedDialogHandler objects, which take no dependencies. getInstance
 * and its alias create return one shared factory. get and provide both reach newInstance, which
 * constructs a new handler on each call instead of reusing one.
 */
package app.driver;

import dagger.internal.Factory;

public final class VehicleChangeApprovedDialogHandlerFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public VehicleChangeApprovedDialogHandler provide() {
        return newInstance();
    }

    public static VehicleChangeApprovedDialogHandlerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /** The name the screens' components call; the same as getInstance. */
    public static VehicleChangeApprovedDialogHandlerFactory create() {
        return getInstance();
    }

    public static VehicleChangeApprovedDialogHandler newInstance() {
        return new VehicleChangeApprovedDialogHandler();
    }

    /**
     * Keeping INSTANCE in this nested class defers building it until the first getInstance call,
     * and class initialization runs that creation only once.
     */
    static final class InstanceHolder {
        private static final VehicleChangeApprovedDialogHandlerFactory INSTANCE = new VehicleChangeApprovedDialogHandlerFactory();

        static VehicleChangeApprovedDialogHandlerFactory getInstance() {
            return INSTANCE;
        }
    }
}
