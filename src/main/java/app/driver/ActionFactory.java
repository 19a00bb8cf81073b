/*
 * Supplies CsChatNotificationHandler objects to Dagger through one shared factory; the handler
 * takes no dependencies, so each get() simply constructs a new one.
 */
package app.driver;

import dagger.internal.Factory;

public final class ActionFactory implements Factory {

    /**
     * The JVM initializes this holder, and with it INSTANCE, only on the first create() call.
     */
    static final class InstanceHolder {
        private static final ActionFactory INSTANCE = new ActionFactory();

        static ActionFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createAction();
    }

    public static ActionFactory create() {
        return InstanceHolder.getInstance();
    }

    public CsChatNotificationHandler createAction() {
        return newAction();
    }

    public static CsChatNotificationHandler newAction() {
        return new CsChatNotificationHandler();
    }
}
