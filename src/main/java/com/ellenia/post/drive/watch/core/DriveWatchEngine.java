/*
 * Declares the native detection engine's entry points and loads its shared library once, when the
 * class is first initialized. The methods pass a callback and a DriveWatchConfig, GPS fixes, and
 * per-order route points into native code. Per their comments, initEngine sets the engine up and
 * destroyEngine releases its resources.
 */
package com.ellenia.post.drive.watch.core;

import com.ellenia.post.drive.watch.interfaces.DriveWatchConfig;
import com.ellenia.post.drive.watch.interfaces.IEventCallback;
import com.ellenia.post.drive.watch.model.DwLocation;
import com.ellenia.post.drive.watch.model.RoutePoint;

public class DriveWatchEngine {

  static {
    System.loadLibrary("c2691a");
  }

  /**
   * 初始化检测引擎
   *
   * @param callback 算法回调
   */
  public native void initEngine(IEventCallback callback, DriveWatchConfig config);

  /**
   * 摧毁引擎，释放引擎资源
   */
  public native void destroyEngine();

  public native void setGpsInfoInfo(DwLocation info);

  public native void setRouteInfo(String orderId, RoutePoint[] points, boolean forceReset);

  public native void removeRouteInfo(String orderId);

}
