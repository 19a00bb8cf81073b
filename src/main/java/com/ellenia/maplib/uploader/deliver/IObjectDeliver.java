package com.ellenia.maplib.uploader.deliver;

import java.util.List;

/**
 * Uploads objects of type T, either at once or queued and flushed on a periodic tick.
 */
public interface IObjectDeliver<T> {

    /**
     * 非立即发送数据
     */
    void deliverParcel(T parcel);

    /**
     * 用于立即发送或者从队列中发送数据
     *
     * @param parcel:    数据对象
     * @param immediately 是否立即发送
     */
    void deliverParcel(T parcel, boolean immediately);

    /**
     * 立即发送或者从队列中发送数据
     *  @param parcels:list数据对象
     * @param immediately 是否立即发送
     */
    void deliverParcel(List<T> parcels, boolean immediately);


    /**
     * 销毁对象
     */
    void destroy();

    /**
     * 清除文件缓存
     */
    void cleanDiskCache();

    /**
     * 用于更新策略参数
     *
     * @param deliverConfig 新的策略参数
     */
    void updateDeliverConfig(DeliverConfig deliverConfig);
}
