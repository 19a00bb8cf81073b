/*
 * Sends objects of one type through ParcelSender, either at once or through a heartbeat-driven
 * batch queue, and retries records kept by a persistence DAO. An immediate call uploads straight
 * away. Otherwise the collect-interval throttle decides whether the call is accepted, and in batch
 * mode the parcel is queued in the waiting list. On each heartbeat tick whose count is a multiple
 * of the upload interval, the queue is flushed as one batch. If cache retry is on, up to the batch
 * size of stored records are then sent again.
 */
package com.ellenia.maplib.uploader.deliver;

import com.ellenia.maplib.uploader.IDeliverPolicy;
import com.ellenia.maplib.uploader.core.TaskLooper;
import com.ellenia.maplib.uploader.persist.IPersistDao;
import com.ellenia.maplib.uploader.persist.ObjectPersistCenter;
import com.ellenia.maplib.uploader.utils.LogUtils;
import com.ellenia.maplib.uploader.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ObjectDeliver<T> implements IObjectDeliver<T>, TaskLooper.OnHeartObserve {

    private static final String TAG = "ObjectDeliver";

    /**
     * Seconds since the epoch of the last accepted delivery; starting at 0 makes the first call
     * pass.
     */
    private long mLastCollectTime;

    private final List<T> mWaitingList = new ArrayList<>(8);

    private DeliverConfig mDeliverConfig;

    private final IPersistDao mPersistDao;

    private final ParcelSender<T> mParcelSender;

    /**
     * Heartbeat ticks received so far.
     */
    private int count = 0;

    private boolean isDestroy = false;

    private final String objectName;

    private Class<T> clazz;

    public ObjectDeliver(IDeliverPolicy deliverPolicy, Class<T> tClazz) {
        clazz = tClazz;
        mDeliverConfig = deliverPolicy.getDeliverPolicy();
        // Used when the policy gives no config: batching and cache retry are off, so each accepted
        // parcel is sent on its own.
        if (mDeliverConfig == null) {
            mDeliverConfig = new DeliverConfig()
                    .setCollectInterval(0)
                    .setUploadInterval(10)
                    .setBatchUploadMaxSize(20)
                    .setAllowBatchUpload(false)
                    .setAllowCacheFailAndUpload(false);
        }
        objectName = StringUtils.getNameByClazz(tClazz);

        mPersistDao = ObjectPersistCenter.getPersistDao(objectName, deliverPolicy.getSceneName());
        if (mPersistDao != null) {
            // Drops records older than the cache window; with the default 7 days the cutoff is now
            // minus 604,800,000 ms.
            mPersistDao.deleteTimeoutRecode(System.currentTimeMillis() - mDeliverConfig.getMaxCacheDays() * 24 * 60 * 60 * 1000);
        }

        mParcelSender = new ParcelSender<>(mPersistDao, deliverPolicy);
    }

    public void deliverParcel(T parcel) {
        deliverParcel(parcel, false);
    }

    public void deliverParcel(T parcel, boolean immediatelySend) {
        LogUtils.i(TAG, "deliverParcel: immediately = " + immediatelySend + ", isDestroy = " + isDestroy);
        if (parcel == null || isDestroy) {
            return;
        }

        if (immediatelySend) {
            mParcelSender.doSingleUpload(parcel);
            return;
        }

        isCollectEnable(() -> {
            if (mDeliverConfig.isAllowBatchUpload()) {
                mWaitingList.add(parcel);
            } else {
                mParcelSender.doSingleUpload(parcel);
            }
        });
    }

    @Override
    public void deliverParcel(final List<T> parcels, boolean immediatelySend) {
        LogUtils.i(TAG, "deliverParcel List: immediatelySend = " + immediatelySend + ", isDestroy = " + isDestroy);
        if (parcels == null || parcels.isEmpty() || isDestroy) {
            return;
        }

        // The copy is taken so that later changes to the caller's list do not alter what is sent.
        final List<T> params = new ArrayList<>(parcels);
        if (immediatelySend) {
            mParcelSender.doBatchUpload(params);
            return;
        }

        isCollectEnable(() -> {
            if (mDeliverConfig.isAllowBatchUpload()) {
                mWaitingList.addAll(parcels);
            } else {
                mParcelSender.doBatchUpload(params);
            }
        });
    }

    public void destroy() {
        // Makes both deliverParcel variants return early, and releases the DAO registered under
        // this type name.
        isDestroy = true;
        ObjectPersistCenter.removePersistDao(objectName);
    }

    public void cleanDiskCache() {
        if (mPersistDao != null) {
            mPersistDao.deleteAll();
        }
    }

    public void updateDeliverConfig(DeliverConfig deliverConfig) {
        if (deliverConfig != null) {
            mDeliverConfig = deliverConfig;
        }
    }

    // 每一秒回调一次
    @Override
    public void onHeartNotify() {
        count++;
        // With batch mode off, a tick only advances the counter.
        boolean isOnLine = mDeliverConfig.isAllowBatchUpload();

        LogUtils.i(TAG, "onHeartNotify: count = " + count + " , allowBatchUpload = " + isOnLine);
        if (!isOnLine) {
            return;
        }

        // 满足上传时机
        if (count % mDeliverConfig.getUploadInterval() == 0) {

            int maxSize = mDeliverConfig.getBatchUploadMaxSize();

            // 把list中的数据上传后清空
            if (!mWaitingList.isEmpty()) {
                // Sends a copy, so clearing the queue right after cannot change the batch.
                mParcelSender.doBatchUpload(new ArrayList<>(mWaitingList));
                mWaitingList.clear();
            }

            // Cached records are retried only when cache retry is allowed and a DAO was obtained.
            if (!mDeliverConfig.isAllowCacheFailAndUpload() || mPersistDao == null) {
                return;
            }

            List parcels = mPersistDao.queryRecent(maxSize);
            if (parcels != null && parcels.size() > 0) {
                LogUtils.i(TAG, "onHeartNotify: doOfflineUpload count = " + parcels.size());
                mParcelSender.doOfflineUpload(parcels, clazz);
            }
        }
    }

    private void isCollectEnable(DetectCollect detect) {
        long curTime = System.currentTimeMillis() / 1000;
        // With a 5 s interval and the last accepted call at 100, a call at 103 is skipped and not
        // queued. A call at 105 runs and becomes the new reference time.
        if (curTime - mLastCollectTime >= mDeliverConfig.getCollectInterval()) {
            detect.onCollect();
            mLastCollectTime = curTime;
        }
    }

    interface DetectCollect {
        void onCollect();
    }
}
