/*
 * Wraps one location request: it keeps a context, a source id, an option object and a single
 * listener. Start, stop, destroy and listener removal are forwarded to LocationClientManager with
 * the client itself as the argument. Whether it is running comes from the option's startLocation
 * flag rather than from state kept here. Replacing the option while running stops, swaps and
 * restarts in that order. The static helpers query the manager or LocationUtils without needing an
 * instance.
 */
package com.ellenia.post.location;

import android.content.Context;

import com.ellenia.post.location.interfaces.IDeliveryLocationListener;
import com.ellenia.post.location.utils.LocationUtils;
import com.ellenia.post.map.common.model.CoordinateType;

import app.driver.LocationClientManager;

/**
 * 定位SDK核心类
 */
public class DeliveryLocationClient {
   private static final String TAG = "DeliveryLocationClient";

   private Context context;
   private int locationSource;
   private DeliveryLocationClientOption clientOption;
   private IDeliveryLocationListener locationListener;

   /**
    * 构造函数
    *
    * @param context 上下文
    * @param locationSource 定位来源
    */
   public DeliveryLocationClient(Context context, int locationSource) {
      // A null context returns early, leaving context null and locationSource 0 and skipping the
      // creation log. The object is still constructed, and later calls pass the null context on to
      // the manager.
      if (null == context) {
         return;
      }
      this.context = context;
      this.locationSource = locationSource;
      LocationUtils.locationOfflineLog(TAG, "create DeliveryLocationClient = " + this);
   }

   /**
    * 获取当前最新定位结果
    *
    * @param context 上下文
    * @param provider 定位来源provider
    * @return 当前最新定位结果
    */
   public static DeliveryLocation getLastKnowLocation(Context context, int locationSource,
                                                      String provider, CoordinateType coordinateType)
   {
      // Static lookup that needs no client instance; the work is passed to LocationClientManager.
      return LocationClientManager.getLastKnownLocation(context, locationSource, provider, coordinateType);
   }

   /**
    * Reads the last location stored by LocationUtils instead of asking LocationClientManager, and
    * takes no source, provider or coordinate type.
    */
   @Deprecated
   public static DeliveryLocation getLastLocation() {
      return LocationUtils.getLastLocation();
   }

   /**
    * 判断当前provider是否可用
    *
    * @param context 上下文
    * @param provider 定位来源provider
    * @return 当前provider是否可用
    */
   public static boolean isProviderEnabled(Context context, int locationSource, String provider)
   {
      return LocationClientManager.isProviderEnabled(context, locationSource, provider);
   }

   /**
    * 销毁定位
    */
   public void destroy() {
      // Logs first and then hands the client to the manager; the fields here keep their values.
      LocationUtils.locationOfflineLog(TAG, "destroy DeliveryLocationClient = " + this);
      LocationClientManager.destroyLocation(this);
   }

   /**
    * 获取当前定位配置
    *
    * @return 当前定位配置
    */
   public DeliveryLocationClientOption getClientOption() {
      return clientOption;
   }

   /**
    * 获取当前定位监听
    *
    * @return 当前定位监听
    */
   public IDeliveryLocationListener getLocationListener() {
      return locationListener;
   }

   /**
    * 获取定位来源
    *
    * @return 定位来源
    */
   public int getLocationSource() {
      return locationSource;
   }

   /**
    * 当前定位是否处于工作状态
    *
    * @return 是否已开启连续定位
    */
   public boolean isStarted() {
      // A fresh client, or one given a null option, has nothing to report and so reads as not
      // started.
      if (null == clientOption) {
         return false;
      }
      return clientOption.getStartLocation();
   }

   /**
    * 注册定位监听
    *
    * @param locationListener 定位结果的监听
    */
   public void registerLocationListener(IDeliveryLocationListener locationListener) {
      // Replaces any earlier listener, since a client holds only one.
      this.locationListener = locationListener;
      LocationUtils.locationOfflineLog(TAG, "registerLocationListener locationListener = " + this);
   }

   /**
    * 设置定位配置，定位已开启时换用新配置重新开始定位
    *
    * @param clientOption 定位配置
    */
   public void setLocationClientOption(DeliveryLocationClientOption clientOption) {
      // A restart happens only when all three hold: the option is non-null, it is a different
      // instance by reference, and the current option says started. Stop runs before the swap and
      // start after it, so the old option is attached during stopLocation and the new one during
      // startLocation. Passing the same mutated option again takes the else branch and does not
      // restart. Passing null clears the option without stopping.
      if (null != clientOption && this.clientOption != clientOption && isStarted()) {
         LocationClientManager.stopLocation(this);
         this.clientOption = clientOption;
         LocationClientManager.startLocation(context, this);
      } else {
         this.clientOption = clientOption;
      }
      LocationUtils.locationOfflineLog(TAG, "setLocationClientOption clientOption = " + (null == clientOption? "null" : clientOption.toString()));
   }

   /**
    * 开始定位
    */
   public boolean startLocation() {
      LocationUtils.locationOfflineLog(TAG, "startLocation DeliveryLocationClient = " + this);
      // Returns whatever the manager reports; the client keeps no started flag of its own.
      return LocationClientManager.startLocation(context, this);
   }

   /**
    * 停止定位
    */
   public void stopLocation() {
      LocationUtils.locationOfflineLog(TAG, "stopLocation DeliveryLocationClient = " + this);
      LocationClientManager.stopLocation(this);
   }

   /**
    * 取消定位监听
    *
    * @param locationListener 定位结果的监听
    */
   public void unRegisterLocationListener(IDeliveryLocationListener locationListener) {
      // Only the currently registered instance triggers removeClient; a null or different listener
      // just logs. The field is not cleared here, so getLocationListener still returns the old
      // listener afterwards.
      if (null != locationListener) {
         if (this.locationListener == locationListener) {
            LocationClientManager.removeClient(this);
         }
      }
      LocationUtils.locationOfflineLog(TAG, "unRegisterLocationListener locationListener = " + this);
   }
}
