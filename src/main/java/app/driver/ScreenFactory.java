/*
 * Supplies OrderEditUpdateClickAction objects to Dagger from one shared factory instance; the
 * action has no dependencies, so every get() simply constructs a new one.
 */
package app.driver;

import dagger.internal.Factory;

public final class ScreenFactory implements Factory {

    /**
     * INSTANCE exists only after create() first touches this class.
     */
    static final class InstanceHolder {
        private static final ScreenFactory INSTANCE = new ScreenFactory();

        static ScreenFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createScreen();
    }

    public static ScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public OrderEditUpdateClickAction createScreen() {
        return newScreen();
    }

    public static OrderEditUpdateClickAction newScreen() {
        return new OrderEditUpdateClickAction();
    }
}
