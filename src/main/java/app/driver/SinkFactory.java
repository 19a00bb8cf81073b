/*
 * A single factory instance lives in a nested holder and is handed out by create(). get() goes
 * through createSink() to the static newSink(), which needs no dependencies.
 */
package app.driver;

import dagger.internal.Factory;

/**
 * Shared stateless factory. Each get() returns a new CrashlyticsCrashReporter.
 */
public final class SinkFactory implements Factory {

    /**
     * The holder is initialized on first access, and the JVM guarantees INSTANCE is created
     * exactly once.
     */
    static final class SinkHolder {
        private static final SinkFactory INSTANCE = new SinkFactory();

        static SinkFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createSink();
    }

    public CrashlyticsCrashReporter createSink() {
        return newSink();
    }

    public static SinkFactory create() {
        return SinkHolder.getInstance();
    }

    public static CrashlyticsCrashReporter newSink() {
        return new CrashlyticsCrashReporter();
    }
}
