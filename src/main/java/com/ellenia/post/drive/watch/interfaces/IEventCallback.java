package com.ellenia.post.drive.watch.interfaces;

import com.ellenia.post.drive.watch.model.jni.StayInfo;
import com.ellenia.post.drive.watch.model.jni.YawInfo;

/**
 * Callback from the native engine for detected events.
 */
public interface IEventCallback {

  /**
   * 算法event回调
   *
   * @param eventId 事件Id
   * @param status  错误状态
   * @param radius  事件半径
   * @param ptList  事件gps点，存在多个gps点情况
   * @param time    停留事件信息
   */
  void onEvent(int eventId, int status, int radius, YawInfo[] ptList, StayInfo time);
}
