/*
 * Supplies FleetAssignDialogHandler objects, which take no dependencies, from one shared factory
 * instance. get and provide each build a new handler through newInstance. The shared factory is
 * created by InstanceHolder on the first getInstance call.
 */
package app.driver;

import dagger.internal.Factory;

public final class FleetAssignDialogHandlerFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public FleetAssignDialogHandler provide() {
        return newInstance();
    }

    public static FleetAssignDialogHandlerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static FleetAssignDialogHandler newInstance() {
        return new FleetAssignDialogHandler();
    }

    static final class InstanceHolder {
        private static final FleetAssignDialogHandlerFactory INSTANCE = new FleetAssignDialogHandlerFactory();

        static FleetAssignDialogHandlerFactory getInstance() {
            return INSTANCE;
        }
    }
}
