/*
 * Gives Dagger OrderCancelClickAction objects from a single shared factory; every get() constructs
 * a fresh action with its no-argument constructor.
 */
package app.driver;

import dagger.internal.Factory;

public final class ReportFactory implements Factory {

    /**
     * Loaded only when create() first asks for the instance.
     */
    static final class InstanceHolder {
        private static final ReportFactory INSTANCE = new ReportFactory();

        static ReportFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createReport();
    }

    public static ReportFactory create() {
        return InstanceHolder.getInstance();
    }

    public OrderCancelClickAction createReport() {
        return newReport();
    }

    public static OrderCancelClickAction newReport() {
        return new OrderCancelClickAction();
    }
}
