package com.ellenia.post.location.interfaces;

import android.os.Bundle;

import com.ellenia.post.location.DeliveryLocation;

/**
 * 定位相关回调
 *
 */
public interface IDeliveryLocationListener {
    /**
     * 定位结果回调
     *
     * @param location 定位结果
     */
    void onLocationChanged(DeliveryLocation location);

    /**
     * 定位源状态变化回调
     *
     * @param provider 定位源名称
     * @param status   定位源状态
     * @param extras   附加信息
     */
    void onProviderStatusChange(String provider, int status, Bundle extras);
}
