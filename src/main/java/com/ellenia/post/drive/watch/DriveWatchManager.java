/*
 * Wraps a DriveMonitor with call-order and argument checks for drive-event monitoring. init stores
 * the application context in static fields. startMonitor validates its input and returns one of
 * the int codes below, then creates or reuses the monitor and starts it on a route. stopMonitor
 * stops the monitor and drops the reference. The initialized flag and context are static and
 * shared by every instance, while each instance holds its own monitor; release clears the static
 * state and does not touch any monitor.
 */
package com.ellenia.post.drive.watch;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.ellenia.post.drive.watch.model.AbnormalEvent;
import com.ellenia.post.drive.watch.model.DwLocation;
import com.ellenia.post.drive.watch.model.RouteInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.driver.DriveLog;
import app.driver.DriveMonitor;
import app.driver.DriveStats;
import app.driver.GsonUtils;

public class DriveWatchManager {

  /**
   * These are the return codes of startMonitor; any value other than SUCCESS means that call
   * started nothing.
   */
  public static final int SUCCESS = 0;
  public static final int UNINITIALIZED = 1;
  public static final int DUPLICATE_START = 2;
  public static final int ROUTE_INFO_EMPTY = 3;
  public static final int ORDER_ID_EMPTY = 4;
  public static final int ORDER_START_ERROR = 5;
  public static final int ORDER_END_ERROR = 6;
  public static final int DELEGATE_ERROR = 7;
  public static final int MODULE_CLOSED = 8;
  public static final int LOCATION_PERMISSION = 9;

  private DriveMonitor monitor;
  private static boolean initialized;
  private static Context appContext;
  private static Map<String, String> config;

  public DriveWatchManager() {

  }

  /**
   * 初始化方案
   *
   * @param context 应用上下文
   */
  public void init(Context context) {

    if (context == null) {

      new Exception("context or delegate is null").printStackTrace();
      return;
    }

    // Only the application context is kept, so an Activity passed in is not held in the static
    // field.
    appContext = context.getApplicationContext();

    DriveLog.init(appContext, 0);

    initialized = true;

    DriveLog.d("DriveWatchManager", "init context = " + context);

    DriveStats.report("dw_init");
  }

  /**
   * 返回SDK是否已经初始化
   *
   * @return 初始化状态。true：已经初始化，false未初始化。
   */
  public boolean isInitialized() {

    return initialized;
  }

  /**
   * 返回是否有引擎在开启检测
   *
   * @return 检测状态。true：已在检测中，false：无检测。
   */
  public boolean isMonitorRunning() {

    if (monitor != null) {
      return monitor.isRunning();
    } else {
      return false;
    }
  }

  /**
   * 生命周期结束方法，释放SDK。
   * 如需恢复则需要，从再次执行 init() 方法开始。
   */
  public void release() {

    DriveLog.d("DriveWatchManager", "DriveWatchManager release");

    DriveStats.report("dw_release");

    // After this, startMonitor returns UNINITIALIZED until init is called again.
    appContext = null;
    initialized = false;
  }

  /**
   * 设置模拟GPS打点数据
   */
  public void setMockGps(Location location) {

    if (monitor != null) {
      monitor.setMockLocation(location);
    }
  }

  /**
   * 开始监控
   *
   * @param listener 监控事件回调
   * @return 监控开启返回值
   */
  public int startMonitor(
      Map<String, String> configMap, RouteInfo routeInfo, WatchEventListener listener
  ) {

    DriveLog.d("DriveWatchManager", "-------------------startMonitor-------------------");

    DriveLog.d("DriveWatchManager", "startMonitor config = " + GsonUtils.toJson(configMap));

    // The checks run in this order, and the first failure decides the code. For example, a null
    // routeInfo with an uninitialized SDK yields UNINITIALIZED, not ROUTE_INFO_EMPTY.
    if (!initialized) {

      return UNINITIALIZED;
    }

    if (routeInfo == null) {
      return ROUTE_INFO_EMPTY;
    }

    if (TextUtils.isEmpty(routeInfo.getOrderUuid())) {

      return ORDER_ID_EMPTY;
    }

    if (routeInfo.getStart() == null) {

      return ORDER_START_ERROR;
    }

    if (routeInfo.getEnd() == null) {

      return ORDER_END_ERROR;
    }

    if (listener == null) {

      return DELEGATE_ERROR;
    }

    // Either fine or coarse location permission is enough; LOCATION_PERMISSION is returned only
    // when both are missing.
    if ((ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    )) {
      return LOCATION_PERMISSION;
    }

    // A running monitor is not restarted, while a stopped one that is still held is reused.
    if (monitor != null && monitor.isRunning()) {
      return DUPLICATE_START;
    }


    config = configMap;

    // A reused monitor keeps the config map and listener it was first built with.
    if (monitor == null) {
      monitor = new DriveMonitor(appContext, configMap, listener);
    }


    monitor.start(routeInfo);


    // The start event carries the order id and both route end points, each serialized to JSON.
    Map<String, Object> eventMap = new HashMap<>();
    eventMap.put("uuid", routeInfo.getOrderUuid());
    eventMap.put("s_point", new Gson().toJson(routeInfo.getStart()));
    eventMap.put("e_point", new Gson().toJson(routeInfo.getEnd()));
    DriveStats.report("dw_start", eventMap);

    return SUCCESS;
  }

  /**
   * 停止监控
   */
  public void stopMonitor() {

    DriveLog.d("DriveWatchManager", "stopMonitor this = " + this);

    // dw_end is reported only when a monitor is held, so a second stop call reports nothing.
    if (monitor != null) {

      DriveStats.report("dw_end");

      monitor.stop();
      monitor = null;
    }

    DriveLog.d("DriveWatchManager", "-------------------stopMonitor-------------------");
  }

  public interface WatchEventListener {

    void onDriveEvent(AbnormalEvent event);

    void onLocationChanged(DwLocation location);

    void onLocationServiceClosed();
  }
}
