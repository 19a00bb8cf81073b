/*
 * Gives Dagger DriverRejectHandler objects from a single shared factory; the handler takes no
 * dependencies, so every get() constructs a new one.
 */
package app.driver;

import dagger.internal.Factory;

public final class UnitFactory implements Factory {

    /**
     * INSTANCE is built on first access from create().
     */
    static final class InstanceHolder {
        private static final UnitFactory INSTANCE = new UnitFactory();

        static UnitFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createUnit();
    }

    public static UnitFactory create() {
        return InstanceHolder.getInstance();
    }

    public DriverRejectHandler createUnit() {
        return newUnit();
    }

    public static DriverRejectHandler newUnit() {
        return new DriverRejectHandler();
    }
}
