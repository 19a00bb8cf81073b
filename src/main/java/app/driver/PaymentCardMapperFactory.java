/*
 * Supplies fresh PaymentCardMapper objects through one shared factory that holds no state. get,
 * createPaymentCardMapper and newPaymentCardMapper all end in a plain constructor call. The nested
 * holder builds the shared factory the first time getInstance runs.
 */
package app.driver;

import dagger.internal.Factory;

public final class PaymentCardMapperFactory implements Factory {
    @Override
    public Object get(){
        return createPaymentCardMapper();
    }
    public PaymentCardMapper createPaymentCardMapper(){
        return newPaymentCardMapper();
    }
    public static PaymentCardMapperFactory getInstance(){
        return SingletonHolder.getInstance();
    }
    public static PaymentCardMapper newPaymentCardMapper(){
        return new PaymentCardMapper();
    }

    static final class SingletonHolder {
        private static final PaymentCardMapperFactory INSTANCE = new PaymentCardMapperFactory();

        static PaymentCardMapperFactory getInstance(){
            return INSTANCE;
        }
    }
}
