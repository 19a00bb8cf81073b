/*
 * Holds the settings one DeliveryLocationClient runs with: location mode, coordinate type, address
 * and single-shot flags, request interval, an optional WebView, a foreground notification with its
 * id, a Looper and a Handler. It also holds a startLocation flag that the client's isStarted
 * reads. Fields start at fixed defaults and are changed through setters, some chainable and some
 * void. Only setTimeInterval adjusts its input; every other value is stored as given.
 */
package com.ellenia.post.location;

import android.app.Notification;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.ellenia.post.map.common.model.CoordinateType;

/**
 * 定位SDK核心选项配置类
 */
public class DeliveryLocationClientOption {
   /**
    * Used only to initialise locationMode; setLocationMode(null) stores null rather than falling
    * back to this value.
    */
   private final LocationMode defaultLocationMode = LocationMode.HIGH_ACCURACY;
   private LocationMode locationMode = defaultLocationMode;// 硬件定位模式
   /**
    * Has no default and stays null until setCoordinateType is called, so readers must handle null.
    */
   private CoordinateType coordinateType;// 坐标系类型
   private boolean needAddress = false;// 需要地址信息
   private boolean onceLocation = false;// 单次定位
   private int timeInterval = 1000;// 定位时间间隔，单位毫秒。最小值为1000毫秒
   private WebView assistantLocationWebView;// 设置辅助定位WebView控件
   /**
    * Defaults to 0 and is stored independently of foregroundNotification; setting one does not set
    * the other.
    */
   private int foregroundNotificationId;// 设置前台服务通知的id
   private Notification foregroundNotification;// 设置前台服务通知
   private Looper looper;// 设置回调时所使用的Looper线程
   /**
    * DeliveryLocationClient.isStarted returns this flag, and setLocationClientOption restarts only
    * when the current option has it set. Within this class, only setStartLocation changes it.
    */
   private boolean startLocation;// 是否已开始定位
   /**
    * Defaults to null and is the one field left out of toString.
    */
   private Handler handler;

   /**
    * 获取当前{@link DeliveryLocationClientOption}被配置的辅助WebView
    *
    * @return AssistantLocationWebView
    */
   public WebView getAssistantLocationWebView() {
      return this.assistantLocationWebView;
   }

   /**
    * 获取坐标系类型
    *
    * @return 坐标系类型
    */
   public CoordinateType getCoordinateType() {
      return coordinateType;
   }

   /**
    * 获取前台服务通知
    *
    * @return Notification
    */
   public Notification getForegroundNotification() {
      return this.foregroundNotification;
   }

   /**
    * 获取前台服务通知ID
    *
    * @return Notification ID
    */
   public int getForegroundNotificationId() {
      return this.foregroundNotificationId;
   }

   public Handler getHandler() {
      return handler;
   }

   /**
    * 获取当前定位模式
    *
    * @return 当前定位模式
    */
   public LocationMode getLocationMode() {
      return locationMode;
   }

   /**
    * 获取当前{@link DeliveryLocationClientOption}被配置的所使用的Looper线程
    *
    * @return Looper
    */
   public Looper getLooper() {
      return this.looper;
   }

   /**
    * 获取是否已开始定位
    *
    * @return 是否已开始定位
    */
   public boolean getStartLocation() {
      return startLocation;
   }

   /**
    * 获取当前请求时间间隔
    *
    * @return 当前请求时间间隔
    */
   public int getTimeInterval() {
      return timeInterval;
   }

   /**
    * 获取是否返回地址信息
    *
    * @return 当前是否返回地址信息
    */
   public boolean isNeedAddress() {
      return needAddress;
   }

   /**
    * 获取是否是单次定位
    *
    * @return 当前是否是单次定位
    */
   public boolean isOnceLocation() {
      return onceLocation;
   }


   /**
    * 设置辅助定位WebView 忽略此方法则代表不设置辅助定位WebView
    *
    * @param assistantLocationWebView 配置辅助定位WebView
    * @return 当前配置实例
    */
   public DeliveryLocationClientOption setAssistantLocationWebView(WebView assistantLocationWebView) {
      // Six setters return this and can be chained: WebView, coordinate type, notification,
      // notification id, Looper and interval. setHandler, setLocationMode, setNeedAddress,
      // setOnceLocation and setStartLocation return void and end a chain.
      this.assistantLocationWebView = assistantLocationWebView;
      return this;
   }

   /**
    * 设置坐标系类型
    *
    * @param coordinateType 坐标系类型
    * @return 当前配置实例
    */
   public DeliveryLocationClientOption setCoordinateType(CoordinateType coordinateType) {
      this.coordinateType = coordinateType;
      return this;
   }

   /**
    * 设置后台定位的持续定位前台服务通知 忽略此方法则代表不设置前台服务
    *
    * @param notification 设置后台定位的持续定位前台服务通知
    * @return 当前配置实例
    */
   public DeliveryLocationClientOption setForegroundNotification(Notification notification)
   {
      this.foregroundNotification = notification;
      return this;
   }

   /**
    * 设置后台定位的持续定位前台服务 通知ID 忽略此方法则代表不设置前台服务
    *
    * @param id 设置后台定位的持续定位前台服务 通知ID
    * @return 当前配置实例
    */
   public DeliveryLocationClientOption setForegroundNotificationId(int id) {
      this.foregroundNotificationId = id;
      return this;
   }

   public void setHandler(Handler handler) {
      this.handler = handler;
   }

   /**
    * 设置定位模式，默认高精度
    *
    * @param locationMode 定位模式
    */
   public void setLocationMode(LocationMode locationMode) {
      this.locationMode = locationMode;
   }

   /**
    * 设置回调时所使用的Looper线程 忽略此方法则代表不设置Looper线程
    *
    * @param looper 回调时所使用的Looper线程
    * @return 当前配置实例
    */
   public DeliveryLocationClientOption setLooper(Looper looper) {
      this.looper = looper;
      return this;
   }

   /**
    * 设置是否需要地址信息
    *
    * @param needAddress 是否需要地址信息
    */
   public void setNeedAddress(boolean needAddress) {
      this.needAddress = needAddress;
   }

   /**
    * 设置是否仅单次定位
    *
    * @param onceLocation 是否仅单次定位
    */
   public void setOnceLocation(boolean onceLocation) {
      this.onceLocation = onceLocation;
   }

   /**
    * 设置是否已开始定位
    *
    * @param startLocation 是否已开始定位
    */
   public void setStartLocation(boolean startLocation) {
      // The client keeps this option by reference, so setting the flag here changes what the
      // owning client's isStarted returns.
      this.startLocation = startLocation;
   }

   /**
    * 设置请求时间间隔 最小请求间隔为1000ms
    *
    * @param timeInterval 请求时间间隔
    * @return 当前配置
    */
   public DeliveryLocationClientOption setTimeInterval(int timeInterval) {
      // Values below 1000 are raised to 1000: 500 or a negative number becomes 1000, while 1000
      // and 3000 stay as given. There is no upper limit.
      if (1000 > timeInterval) {
         timeInterval = 1000;
      }
      this.timeInterval = timeInterval;
      return this;
   }

   @Override
   public String toString() {
      // Prints each setting for logging; getHandler's value is not part of the output.
      return "DeliveryLocationClientOption{" +
              ", mLocationMode=" + locationMode +
              ", coordinateType=" + coordinateType +
              ", isNeedAddress=" + needAddress +
              ", isOnceLocation=" + onceLocation +
              ", timeInterval=" + timeInterval +
              ", assistantLocationWebView=" + assistantLocationWebView +
              ", foregroundNotificationId=" + foregroundNotificationId +
              ", foregroundNotification=" + foregroundNotification +
              ", looper=" + looper +
              ", startLocation=" + startLocation +
              '}';
   }

   /**
    * There are three modes, and HIGH_ACCURACY is the starting value through defaultLocationMode.
    * How each mode maps to hardware is left to whatever code reads getLocationMode.
    */
   public enum LocationMode {
      BATTERY_SAVING,
      DEVICE_SENSORS,
      HIGH_ACCURACY
   }
}
