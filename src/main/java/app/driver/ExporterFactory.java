/*
 * Stateless factory exposed as a single shared instance through its nested holder. Each get() or
 * newExporter() call returns a new SessionIdGenerator.
 */
package app.driver;

import dagger.internal.Factory;

public final class ExporterFactory implements Factory {

    /**
     * Class initialization of this holder happens once, so create() always returns the same
     * instance.
     */
    static final class ExporterHolder {
        private static final ExporterFactory INSTANCE = new ExporterFactory();

        static ExporterFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createExporter();
    }

    public SessionIdGenerator createExporter() {
        return newExporter();
    }

    public static ExporterFactory create() {
        return ExporterHolder.getInstance();
    }

    public static SessionIdGenerator newExporter() {
        return new SessionIdGenerator();
    }
}
