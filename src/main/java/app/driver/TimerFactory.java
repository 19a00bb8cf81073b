/*
 * Dagger factory that wraps a CrashReporter in a new DelegatingLoggerProvider on each get(). The
 * field and parameter names aside, the injected value is a CrashReporter.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimerFactory implements Factory {
    private final Provider<CrashReporter> clockProvider;

    @Override
    public Object get() {
        return createTimer();
    }

    public TimerFactory(Provider<CrashReporter> provider) {
        this.clockProvider = provider;
    }

    public DelegatingLoggerProvider createTimer() {
        // The provider is resolved per call, so each DelegatingLoggerProvider gets whatever
        // instance the provider's scope yields.
        return newTimer(this.clockProvider.get());
    }

    public static TimerFactory create(Provider<CrashReporter> provider) {
        return new TimerFactory(provider);
    }

    public static DelegatingLoggerProvider newTimer(CrashReporter someClock2) {
        return new DelegatingLoggerProvider(someClock2);
    }
}
