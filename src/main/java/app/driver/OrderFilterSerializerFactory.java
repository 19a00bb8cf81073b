/*
 * Supplies new OrderFilterSerializer instances for injection. The factory is a single stateless
 * object, created once when OrderFilterHolder is first loaded through create().
 */
package app.driver;

import dagger.internal.Factory;

public final class OrderFilterSerializerFactory implements Factory {

    static final class OrderFilterHolder {

        private static final OrderFilterSerializerFactory instance = new OrderFilterSerializerFactory();

        static OrderFilterSerializerFactory getInstance() {
            return instance;
        }
    }

    public static OrderFilterSerializerFactory create() {
        return OrderFilterHolder.getInstance();
    }

    public static OrderFilterSerializer newInstance() {
        return new OrderFilterSerializer();
    }

    public OrderFilterSerializer createSerializer() {
        return newInstance();
    }

    @Override
    public Object get() {
        // Each call builds a separate serializer.
        return createSerializer();
    }
}
