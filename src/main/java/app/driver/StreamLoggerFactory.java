package app.driver;

import app.driver.agc;
import app.driver.aha;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a ViolationTooltipRepository over the aha data store, with a new instance for each get().
 */
public final class StreamLoggerFactory implements lqh {
    private final lty<agc<aha>> loggerSourceProvider;

    @Override
    public Object get() {
        return createStreamLogger();
    }

    public StreamLoggerFactory(lty<agc<aha>> provider) {
        this.loggerSourceProvider = provider;
    }

    public ViolationTooltipRepository createStreamLogger() {
        return newStreamLogger(this.loggerSourceProvider.get());
    }

    public static StreamLoggerFactory create(lty<agc<aha>> provider) {
        return new StreamLoggerFactory(provider);
    }

    /**
     * Static constructor path for a data store the caller has already resolved.
     */
    public static ViolationTooltipRepository newStreamLogger(agc<aha> dataStore) {
        return new ViolationTooltipRepository(dataStore);
    }
}
