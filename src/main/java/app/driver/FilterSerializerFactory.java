/*
 * Supplies new FilterSerializer instances. The factory is one stateless object, created once when
 * FilterHolder is first loaded through create().
 */
package app.driver;

import dagger.internal.Factory;

public final class FilterSerializerFactory implements Factory {

    static final class FilterHolder {

        private static final FilterSerializerFactory instance = new FilterSerializerFactory();

        static FilterSerializerFactory getInstance() {
            return instance;
        }
    }

    public static FilterSerializerFactory create() {
        return FilterHolder.getInstance();
    }

    public static FilterSerializer newInstance() {
        return new FilterSerializer();
    }

    public FilterSerializer createSerializer() {
        return newInstance();
    }

    @Override
    public Object get() {
        // Each call returns a separate serializer.
        return createSerializer();
    }
}
