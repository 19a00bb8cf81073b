/*
 * Holds the delivery tuning values as a fluent builder whose setters return this. Some setters
 * ignore out-of-range input and keep the previous value.
 */
package com.ellenia.maplib.uploader.deliver;

public class DeliverConfig {

    /**
     * Minimum gap in seconds between accepted non-immediate deliveries; 0 lets every call through.
     */
    private int collectInterval = 0;

    /**
     * ObjectDeliver checks this against its count of one-second heartbeat ticks, so 3000 means a
     * flush every 3000th tick.
     */
    private int uploadInterval = 3000; // 单位是秒

    private int batchUploadMaxSize = 20;

    private boolean isAllowBatchUpload = true;

    private boolean isAllowCacheFailAndUpload = true;

    private long maxCacheDays = 7; // 缓存最大天数

    private static final int MAX_DAY = 30;

    public DeliverConfig setMaxCacheDays(long maxCacheDays) {
        // Only 1 to 29 is accepted; 0, negatives and 30 or more leave the current value.
        if (maxCacheDays > 0 && maxCacheDays < MAX_DAY) {
            this.maxCacheDays = maxCacheDays;
        }
        return this;
    }

    public long getMaxCacheDays() {
        return maxCacheDays;
    }

    public boolean isAllowBatchUpload() {
        return isAllowBatchUpload;
    }

    public DeliverConfig setAllowBatchUpload(boolean allowBatchUpload) {
        isAllowBatchUpload = allowBatchUpload;
        return this;
    }


    public int getCollectInterval() {
        return collectInterval;
    }

    public DeliverConfig setCollectInterval(int collectInterval) {
        this.collectInterval = collectInterval;
        return this;
    }

    public int getUploadInterval() {
        return uploadInterval;
    }

    public DeliverConfig setUploadInterval(int uploadInterval) {
        // Zero or negative values are ignored, which keeps the tick modulo in ObjectDeliver from
        // dividing by zero.
        if (uploadInterval > 0) {
            this.uploadInterval = uploadInterval;
        }
        return this;
    }

    public int getBatchUploadMaxSize() {
        return batchUploadMaxSize;
    }

    public DeliverConfig setBatchUploadMaxSize(int batchUploadMaxSize) {
        // Not checked here; ObjectDeliver uses it as the row limit when reading cached records.
        this.batchUploadMaxSize = batchUploadMaxSize;
        return this;
    }

    public boolean isAllowCacheFailAndUpload() {
        return isAllowCacheFailAndUpload;
    }

    public DeliverConfig setAllowCacheFailAndUpload(boolean allowCacheFailAndUpload) {
        isAllowCacheFailAndUpload = allowCacheFailAndUpload;
        return this;
    }
}
