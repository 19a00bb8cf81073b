package app.driver;

import app.driver.agc;
import app.driver.aha;
import app.driver.lqh;
import app.driver.lty;

/**
 * Despite its name, this factory returns a TollFeeReminderRepository over the shared aha data
 * store, creating a new one on each get().
 */
public final class ActivityLoggerFactory implements lqh {
    private final lty<agc<aha>> loggerSourceProvider;

    @Override
    public Object get() {
        return createActivityLogger();
    }

    public ActivityLoggerFactory(lty<agc<aha>> provider) {
        this.loggerSourceProvider = provider;
    }

    public TollFeeReminderRepository createActivityLogger() {
        return newActivityLogger(this.loggerSourceProvider.get());
    }

    public static ActivityLoggerFactory create(lty<agc<aha>> provider) {
        return new ActivityLoggerFactory(provider);
    }

    /**
     * Static constructor path that takes an already resolved data store.
     */
    public static TollFeeReminderRepository newActivityLogger(agc<aha> dataStore) {
        return new TollFeeReminderRepository(dataStore);
    }
}
