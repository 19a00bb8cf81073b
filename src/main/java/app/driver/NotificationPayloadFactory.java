/*
 * Stateless Dagger factory for RecordOrderNavigator: one shared factory instance, held in a lazily
 * loaded nested class, builds a new navigator on each get().
 */
package app.driver;

import dagger.internal.Factory;

public final class NotificationPayloadFactory implements Factory {

    static final class Holder {
        /**
         * Created once, when the JVM first initializes Holder on the first getInstance call.
         */
        private static final NotificationPayloadFactory INSTANCE = new NotificationPayloadFactory();

        static NotificationPayloadFactory getInstance() {
            return INSTANCE;
        }
    }


    public RecordOrderNavigator newInstance() {
        return createPayload();
    }

    public static NotificationPayloadFactory getInstance() {
        return Holder.getInstance();
    }

    /** The same instance under the name DaggerOnboardingComponent calls. */
    public static NotificationPayloadFactory create() {
        return getInstance();
    }

    public static RecordOrderNavigator createPayload() {
        return new RecordOrderNavigator();
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
