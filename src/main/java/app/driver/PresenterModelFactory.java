/*
 * Stateless Dagger factory that returns a new NotificationSettings on each get(), through a single
 * shared factory instance held by a nested class.
 */
package app.driver;

import dagger.internal.Factory;

public final class PresenterModelFactory implements Factory {

    static final class Holder {
        /**
         * Built once, when the JVM first initializes Holder on the first getInstance call.
         */
        private static final PresenterModelFactory INSTANCE = new PresenterModelFactory();

        static PresenterModelFactory getInstance() {
            return INSTANCE;
        }
    }


    public NotificationSettings newInstance() {
        return createModel();
    }

    public static PresenterModelFactory getInstance() {
        return Holder.getInstance();
    }

    /** The name the screens' components call; the same as getInstance. */
    public static PresenterModelFactory create() {
        return getInstance();
    }

    public static NotificationSettings createModel() {
        return new NotificationSettings();
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
