/*
 * The shared instance comes from create() via a nested holder class, so the factory itself is
 * never duplicated while each built DebugTreeBuilder is new.
 */
package app.driver;

import dagger.internal.Factory;

/**
 * Shared stateless factory. get() returns a new DebugTreeBuilder on each call.
 */
public final class ReportBuilderFactory implements Factory {

    /**
     * Lazy, thread-safe single instance through class initialization of this holder.
     */
    static final class ReportBuilderHolder {
        private static final ReportBuilderFactory INSTANCE = new ReportBuilderFactory();

        static ReportBuilderFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createReportBuilder();
    }

    public DebugTreeBuilder createReportBuilder() {
        return newReportBuilder();
    }

    public static ReportBuilderFactory create() {
        return ReportBuilderHolder.getInstance();
    }

    public static DebugTreeBuilder newReportBuilder() {
        return new DebugTreeBuilder();
    }
}
