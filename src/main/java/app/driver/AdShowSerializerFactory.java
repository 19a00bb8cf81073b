/*
 * Supplies new AdShowSerializer instances for injection. The factory is one shared, stateless
 * object, created when SerializerHolder is first loaded by create(); class initialization makes
 * that creation happen once.
 */
package app.driver;

import dagger.internal.Factory;

public final class AdShowSerializerFactory implements Factory {

    static final class SerializerHolder {

        private static final AdShowSerializerFactory instance = new AdShowSerializerFactory();

        static AdShowSerializerFactory getInstance() {
            return instance;
        }
    }

    public static AdShowSerializerFactory create() {
        return SerializerHolder.getInstance();
    }

    public static AdShowSerializer newInstance() {
        return new AdShowSerializer();
    }

    public AdShowSerializer createSerializer() {
        return newInstance();
    }

    @Override
    public Object get() {
        // Each call builds a separate serializer.
        return createSerializer();
    }
}
