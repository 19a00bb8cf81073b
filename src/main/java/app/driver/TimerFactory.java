package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Wraps the CrashReporter from the provider in a new DelegatingLoggerProvider on each get().
 */
public final class TimerFactory implements lqh {
    private final lty<CrashReporter> clockProvider;

    @Override
    public Object get() {
        return createTimer();
    }

    public TimerFactory(lty<CrashReporter> provider) {
        this.clockProvider = provider;
    }

    public DelegatingLoggerProvider createTimer() {
        return newTimer(this.clockProvider.get());
    }

    public static TimerFactory create(lty<CrashReporter> provider) {
        return new TimerFactory(provider);
    }

    /**
     * Static form that takes the CrashReporter directly.
     */
    public static DelegatingLoggerProvider newTimer(CrashReporter someClock2) {
        return new DelegatingLoggerProvider(someClock2);
    }
}
