/*
 * Hands out CancellationPenaltyDialogHandler objects, which need no dependencies. The factory is a
 * single shared instance reached through getInstance, while each get or provide call builds a new
 * handler through newInstance.
 */
package app.driver;

import dagger.internal.Factory;

public final class CancellationPenaltyDialogHandlerFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public CancellationPenaltyDialogHandler provide() {
        return newInstance();
    }

    public static CancellationPenaltyDialogHandlerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static CancellationPenaltyDialogHandler newInstance() {
        return new CancellationPenaltyDialogHandler();
    }

    /**
     * INSTANCE is built when this nested class is first initialized, on the first getInstance
     * call.
     */
    static final class InstanceHolder {
        private static final CancellationPenaltyDialogHandlerFactory INSTANCE = new CancellationPenaltyDialogHandlerFactory();

        static CancellationPenaltyDialogHandlerFactory getInstance() {
            return INSTANCE;
        }
    }
}
