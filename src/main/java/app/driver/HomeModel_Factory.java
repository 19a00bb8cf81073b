/*
 * Supplies HomeModel instances: each get or provide builds a new model, while create always
 * returns the single factory kept in Holder.
 */
package app.driver;

import dagger.internal.Factory;

public final class HomeModel_Factory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public HomeModel provide() {
        return newInstance();
    }

    public static HomeModel_Factory create() {
        return Holder.INSTANCE;
    }

    public static HomeModel newInstance() {
        return new HomeModel();
    }

    /**
     * The JVM initializes Holder on first use, so INSTANCE is built once, at the first create
     * call.
     */
    static final class Holder {
        private static final HomeModel_Factory INSTANCE = new HomeModel_Factory();
    }
}
