/*
 * Supplies OrderEditReminderDialogHandler objects, which need no dependencies. getInstance returns
 * one shared factory, and each get or provide call creates a new handler through newInstance.
 */
package app.driver;

import dagger.internal.Factory;

public final class OrderEditReminderDialogHandlerFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public OrderEditReminderDialogHandler provide() {
        return newInstance();
    }

    public static OrderEditReminderDialogHandlerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static OrderEditReminderDialogHandler newInstance() {
        return new OrderEditReminderDialogHandler();
    }

    /**
     * INSTANCE is created once, when this nested class is first initialized by getInstance.
     */
    static final class InstanceHolder {
        private static final OrderEditReminderDialogHandlerFactory INSTANCE = new OrderEditReminderDialogHandlerFactory();

        static OrderEditReminderDialogHandlerFactory getInstance() {
            return INSTANCE;
        }
    }
}
