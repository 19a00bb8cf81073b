/*
 * Supplies new MetaDataMapper instances, not serializers, despite the class name. The factory is
 * one stateless object created on the first create(), when SerializerHolder is loaded.
 */
package app.driver;

import dagger.internal.Factory;

public final class MetaDataSerializerFactory implements Factory {

    static final class SerializerHolder {

        private static final MetaDataSerializerFactory instance = new MetaDataSerializerFactory();

        static MetaDataSerializerFactory getInstance() {
            return instance;
        }
    }

    public static MetaDataSerializerFactory create() {
        return SerializerHolder.getInstance();
    }

    public static MetaDataMapper newInstance() {
        return new MetaDataMapper();
    }

    public MetaDataMapper createMapper() {
        return newInstance();
    }

    @Override
    public Object get() {
        // Each call returns a separate mapper.
        return createMapper();
    }
}
