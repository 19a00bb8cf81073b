package app.driver;

import com.garterio.global.driver.loggingimpl.di.internal.AppLoggingInternalModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

/**
 * Produces the BatchEncoder defined by AppLoggingInternalModule, using a debug flag plus the
 * formatter, builder and event providers.
 */
public final class LoggingModuleFactory implements lqh {
    private final lty<Boolean> debugProvider;
    private final lty<DelegatingLoggerProvider> formatterProvider;
    private final lty<ReportBuilder2> builderProvider;
    private final lty<NoOpLoggerProvider> eventProvider;

    @Override
    public Object get() {
        return createLoggingModule();
    }

    public LoggingModuleFactory(lty<Boolean> provider, lty<DelegatingLoggerProvider> provider2, lty<ReportBuilder2> provider3, lty<NoOpLoggerProvider> provider4) {
        this.debugProvider = provider;
        this.formatterProvider = provider2;
        this.builderProvider = provider3;
        this.eventProvider = provider4;
    }

    /**
     * get() unboxes the Boolean provider, so a null value there would throw NullPointerException
     * before the module is ever called.
     */
    public BatchEncoder createLoggingModule() {
        return newLoggingModule(this.debugProvider.get().booleanValue(), this.formatterProvider.get(), this.builderProvider.get(), this.eventProvider.get());
    }

    public static LoggingModuleFactory create(lty<Boolean> provider, lty<DelegatingLoggerProvider> provider2, lty<ReportBuilder2> provider3, lty<NoOpLoggerProvider> provider4) {
        return new LoggingModuleFactory(provider, provider2, provider3, provider4);
    }

    /**
     * The module's result goes through lqo.OOoo before being returned. Arguments must stay in this
     * order: debug flag, DelegatingLoggerProvider, ReportBuilder2, NoOpLoggerProvider.
     */
    public static BatchEncoder newLoggingModule(boolean z, DelegatingLoggerProvider delegatingLoggerProvider, ReportBuilder2 reportBuilder2, NoOpLoggerProvider noOpLoggerProvider) {
        return lqo.OOoo(AppLoggingInternalModule.Companion.create(z, delegatingLoggerProvider, reportBuilder2, noOpLoggerProvider));
    }
}
