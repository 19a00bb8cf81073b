/*
 * Supplies the application cache directory and a Cache.Factory. The factory turns a CacheType into
 * a cache whose size comes from that type's calculateCacheSize for the Application.
 */
package com.garterio.lib_common.di.module;

import android.app.Application;

import com.garterio.lib_common.integration.cache.Cache;
import com.garterio.lib_common.integration.cache.CacheType;
import com.garterio.lib_common.integration.cache.IntelligentCache;
import com.garterio.lib_common.integration.cache.LruCache;
import com.garterio.lib_common.utils.DataHelper;

import java.io.File;

import javax.inject.Singleton;
public class ApplicationCacheModule {

    @Singleton
    File provideCacheFile(Application application){
        return DataHelper.getCacheFile(application);
    }

    @Singleton
    Cache.Factory provideCacheFactory(final Application application) {

        // The anonymous factory keeps the Application it was given, so each build call works out
        // the size again from that Application.
        return new Cache.Factory() {
            @Override
            public Cache build(CacheType type) {
                // Type ids 2, 3 and 4 get an IntelligentCache and any other id gets an LruCache.
                // For example, id 3 yields an IntelligentCache and id 1 yields an LruCache, both
                // sized by type.calculateCacheSize(application). A null type throws
                // NullPointerException here.
                int typeId = type.getCacheTypeId();
                if(typeId == 2 || typeId == 3 || typeId == 4){
                    return new IntelligentCache(type.calculateCacheSize(application));
                }
                return new LruCache(type.calculateCacheSize(application));
            }
        };
    }
}
