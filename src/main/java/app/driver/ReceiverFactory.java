/*
 * Hands Dagger new OperationTaskHandler objects through one shared factory; the handler takes no
 * dependencies, so get() just constructs it.
 */
package app.driver;

import dagger.internal.Factory;

public final class ReceiverFactory implements Factory {

    /**
     * The JVM creates INSTANCE when create() first loads this holder.
     */
    static final class InstanceHolder {
        private static final ReceiverFactory INSTANCE = new ReceiverFactory();

        static ReceiverFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createReceiver();
    }

    public static ReceiverFactory create() {
        return InstanceHolder.getInstance();
    }

    public OperationTaskHandler createReceiver() {
        return newReceiver();
    }

    public static OperationTaskHandler newReceiver() {
        return new OperationTaskHandler();
    }
}
