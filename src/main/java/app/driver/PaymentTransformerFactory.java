/*
 * Supplies new MapPinFactory objects through one shared factory that holds no state. get and
 * createTransformer both reach newTransformer, which calls the MapPinFactory constructor. The
 * nested holder creates the shared factory the first time getInstance is called.
 */
package app.driver;

import dagger.internal.Factory;

public final class PaymentTransformerFactory implements Factory {
    @Override
    public Object get(){
        return createTransformer();
    }
    public MapPinFactory createTransformer(){
        return newTransformer();
    }
    public static PaymentTransformerFactory getInstance(){
        return SingletonHolder.getInstance();
    }
    public static MapPinFactory newTransformer(){
        return new MapPinFactory();
    }

    static final class SingletonHolder {
        private static final PaymentTransformerFactory INSTANCE = new PaymentTransformerFactory();

        static PaymentTransformerFactory getInstance(){
            return INSTANCE;
        }
    }
}
