/*
 * Supplies new InboxLatestIdSerializer instances. The factory is a single stateless object created
 * on the first create(), when InboxHolder is loaded.
 */
package app.driver;

import dagger.internal.Factory;

public final class InboxSerializerFactory implements Factory {

    static final class InboxHolder {

        private static final InboxSerializerFactory instance = new InboxSerializerFactory();

        static InboxSerializerFactory getInstance() {
            return instance;
        }
    }

    public static InboxSerializerFactory create() {
        return InboxHolder.getInstance();
    }

    public static InboxLatestIdSerializer newInstance() {
        return new InboxLatestIdSerializer();
    }

    public InboxLatestIdSerializer createSerializer() {
        return newInstance();
    }

    @Override
    public Object get() {
        // Each call builds a separate serializer.
        return createSerializer();
    }
}
