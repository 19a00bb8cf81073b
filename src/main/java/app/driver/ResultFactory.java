/*
 * Provides DepositWithdrawalUpdateHandler objects to Dagger; the factory itself is a lazily
 * created singleton, and each get() yields a newly constructed handler.
 */
package app.driver;

import dagger.internal.Factory;

public final class ResultFactory implements Factory {

    static final class InstanceHolder {
        private static final ResultFactory INSTANCE = new ResultFactory();

        static ResultFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createResult();
    }

    public static ResultFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * There are no providers to resolve, so this only forwards to the static newResult().
     */
    public DepositWithdrawalUpdateHandler createResult() {
        return newResult();
    }

    public static DepositWithdrawalUpdateHandler newResult() {
        return new DepositWithdrawalUpdateHandler();
    }
}
