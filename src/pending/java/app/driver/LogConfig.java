package app.driver;

import com.ellenia.wp.argus.android.logger.Level;

/** Log Config class include enable/disable and set levels */
public interface LogConfig {

    /**
     * @return true if the SDK is enabled, else return false
     */
    boolean isEnabled();

    /**
     * set enable/disable SDK
     *
     * @param enabled true is needed to enable the SDK, else disable
     */
    void setEnabled(boolean enabled);

    /**
     * @return min log level that's available to be printed
     */
    Level getLevel();

    /**
     * set min log level, {@link Level}
     *
     * @param level the minimum level
     */
    void setLevel(Level level);

    /**
     * @return the log queue size
     */
    int getQueueSize();

    /**
     * set queue size
     *
     * @param queueSize the log queue size
     */
    void setQueueSize(int queueSize);

    /**
     * @return int settings of upload batch size
     */
    int getBatchSize();

    /**
     * set batch size for upload
     *
     * @param batchSize the upload batch size
     */
    void setBatchSize(int batchSize);

    /**
     * @return int value of flush interval
     */
    int getFlushInterval();

    /**
     * set flush interval
     *
     * @param interval the flush interval
     */
    void setFlushInterval(int interval);

    /**
     * @return int of global retry count.
     */
    int getRetryCount();

    /**
     * set global retry count
     *
     * @param retryCount the retry count
     */
    void setRetryCount(int retryCount);
}
