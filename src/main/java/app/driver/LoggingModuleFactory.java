/*
 * Dagger factory for the BatchEncoder binding. It gathers a debug flag and three collaborators
 * from providers and delegates construction to the provides method
 * AppLoggingInternalModule.Companion.provideBatchEncoder(). The result is returned only after a
 * not-null check.
 */
package app.driver;

import com.garterio.global.driver.loggingimpl.di.internal.AppLoggingInternalModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoggingModuleFactory implements Factory {
    /**
     * Boxed flag provider; its value is unboxed before reaching the module method.
     */
    private final Provider<Boolean> debugProvider;
    private final Provider<DelegatingLoggerProvider> formatterProvider;
    private final Provider<DebugTreeBuilder> builderProvider;
    private final Provider<NoOpLoggerProvider> eventProvider;

    @Override
    public Object get() {
        return createLoggingModule();
    }

    public LoggingModuleFactory(Provider<Boolean> provider, Provider<DelegatingLoggerProvider> provider2, Provider<DebugTreeBuilder> provider3, Provider<NoOpLoggerProvider> provider4) {
        this.debugProvider = provider;
        this.formatterProvider = provider2;
        this.builderProvider = provider3;
        this.eventProvider = provider4;
    }

    public BatchEncoder createLoggingModule() {
        // booleanValue() unboxes the flag, so a provider yielding null Boolean fails here with
        // NullPointerException. The other three providers are resolved in the same order as the
        // module method's parameters.
        return newLoggingModule(this.debugProvider.get().booleanValue(), this.formatterProvider.get(), this.builderProvider.get(), this.eventProvider.get());
    }

    public static LoggingModuleFactory create(Provider<Boolean> provider, Provider<DelegatingLoggerProvider> provider2, Provider<DebugTreeBuilder> provider3, Provider<NoOpLoggerProvider> provider4) {
        return new LoggingModuleFactory(provider, provider2, provider3, provider4);
    }

    /**
     * The module's result goes through Preconditions.checkNotNullFromProvides before being returned. Arguments must stay in this
     * order: debug flag, DelegatingLoggerProvider, DebugTreeBuilder, NoOpLoggerProvider.
     */
    public static BatchEncoder newLoggingModule(boolean z, DelegatingLoggerProvider delegatingLoggerProvider, DebugTreeBuilder reportBuilder2, NoOpLoggerProvider noOpLoggerProvider) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers never receive a null BatchEncoder.
        return Preconditions.checkNotNullFromProvides(AppLoggingInternalModule.Companion.provideBatchEncoder(z, delegatingLoggerProvider, reportBuilder2, noOpLoggerProvider));
    }
}
