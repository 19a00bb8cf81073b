package com.garterio.lib_common.integration.cache;

import android.app.ActivityManager;
import android.content.Context;

/**
 * A kind of cache: its id, and how many entries it may hold on this device, which grows with the
 * memory the app may use, up to a ceiling.
 */
public interface CacheType {

    int EXTRAS_TYPE_ID = 2;

    int ACTIVITY_CACHE_TYPE_ID = 3;

    int FRAGMENT_CACHE_TYPE_ID = 4;

    /** The app-wide cache of extras the component hands out. */
    CacheType EXTRAS = new SizedCacheType(EXTRAS_TYPE_ID, 500, 0.005f);

    /** The cache each activity keeps for its own data. */
    CacheType ACTIVITY_CACHE = new SizedCacheType(ACTIVITY_CACHE_TYPE_ID, 80, 0.0008f);

    /** The cache each fragment keeps for its own data. */
    CacheType FRAGMENT_CACHE = new SizedCacheType(FRAGMENT_CACHE_TYPE_ID, 80, 0.0008f);

    int getCacheTypeId();

    int calculateCacheSize(Context context);

    /** Sizes the cache as a share of the app's memory class (in KB), at most maxSize entries. */
    final class SizedCacheType implements CacheType {
        private final int id;
        private final int maxSize;
        private final float memoryShare;

        SizedCacheType(int id, int maxSize, float memoryShare) {
            this.id = id;
            this.maxSize = maxSize;
            this.memoryShare = memoryShare;
        }

        @Override
        public int getCacheTypeId() {
            return id;
        }

        @Override
        public int calculateCacheSize(Context context) {
            ActivityManager activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager == null ? 0 : activityManager.getMemoryClass();
            int size = (int) (memoryClass * memoryShare * 1024);
            return Math.max(1, Math.min(size, maxSize));
        }
    }
}
