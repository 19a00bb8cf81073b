/*
 * Supplies new PaymentEntryConfigMapper objects through one shared factory that holds no state.
 * get and createMapper both reach newMapper, which calls the constructor. The nested holder
 * creates the shared factory the first time getInstance runs.
 */
package app.driver;

import dagger.internal.Factory;

public final class PaymentEntryConfigMapperFactory implements Factory {
    @Override
    public Object get(){
        return createMapper();
    }
    public PaymentEntryConfigMapper createMapper(){
        return newMapper();
    }
    public static PaymentEntryConfigMapperFactory getInstance(){
        return SingletonHolder.getInstance();
    }
    public static PaymentEntryConfigMapper newMapper(){
        return new PaymentEntryConfigMapper();
    }

    static final class SingletonHolder {
        private static final PaymentEntryConfigMapperFactory INSTANCE = new PaymentEntryConfigMapperFactory();

        static PaymentEntryConfigMapperFactory getInstance(){
            return INSTANCE;
        }
    }
}
