package app.driver;

import app.driver.agc;
import app.driver.aha;
import app.driver.lqh;
import app.driver.lty;
import app.driver.mrt;

/**
 * Builds a new StickerDiscountStore on every get() call, reading both providers each time so that
 * no instance is shared or cached here.
 */
public final class LoggerFactory implements lqh {
    private final lty<agc<aha>> loggerSourceProvider;
    private final lty<mrt> coroutineDispatcherProvider;

    @Override
    public Object get() {
        return createLogger();
    }

    public LoggerFactory(lty<agc<aha>> provider, lty<mrt> provider2) {
        this.loggerSourceProvider = provider;
        this.coroutineDispatcherProvider = provider2;
    }

    public StickerDiscountStore createLogger() {
        return newLogger(this.loggerSourceProvider.get(), this.coroutineDispatcherProvider.get());
    }

    public static LoggerFactory create(lty<agc<aha>> provider, lty<mrt> provider2) {
        return new LoggerFactory(provider, provider2);
    }

    /**
     * Static entry point lets callers build the store directly from resolved dependencies without
     * going through the providers.
     */
    public static StickerDiscountStore newLogger(agc<aha> dataStore, mrt json) {
        return new StickerDiscountStore(dataStore, json);
    }
}
