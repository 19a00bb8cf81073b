/*
 * Registers the data classes that may be uploaded and hands out one shared deliverer per class.
 * registerUploader must run first: it stores the application context, records each class's name
 * and registers those names with the persistence layer. getUploader refuses unregistered classes.
 * On the first request for a class it builds that class's delivery policy by reflection, wraps it
 * in an ObjectDeliver, caches it by name and subscribes it to one shared TaskLooper.
 * removeUploader unsubscribes the deliverer and destroys it.
 */
package com.ellenia.maplib.uploader;

import android.content.Context;

import com.ellenia.maplib.uploader.core.TaskLooper;
import com.ellenia.maplib.uploader.deliver.IObjectDeliver;
import com.ellenia.maplib.uploader.deliver.ObjectDeliver;
import com.ellenia.maplib.uploader.feature.Deliverable;
import com.ellenia.maplib.uploader.persist.ObjectPersistCenter;
import com.ellenia.maplib.uploader.utils.LogUtils;
import com.ellenia.maplib.uploader.utils.StringUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploaderFactory {
  /**
   * Names of registered classes. The list only grows, and registering a class again adds a
   * duplicate name.
   */
  private final List<String> mList = new ArrayList<>(8);
  private final Map<String, IObjectDeliver> mHashMap = new HashMap<>(8);
  private Context sContext;
  private TaskLooper mTaskLooper;
  private boolean isDebug;

  private UploaderFactory() {}

  public static UploaderFactory getInstance() {
    return Instance.INSTANCE;
  }

  public <T extends Deliverable> void registerUploader(Context context,
      List<Class<? extends Deliverable>> clazz) {
    if (context == null) {
      throw new IllegalArgumentException("registerUploader method params error , context is null.");
    }
    if (clazz == null || clazz.size() == 0) {
      throw new IllegalArgumentException("registerUploader method params error , clazz is empty.");
    }
    // Only the application context is kept, so this long-lived singleton does not hold on to an
    // Activity.
    sContext = context.getApplicationContext();
    LogUtils.setDebug(sContext);

    for (Class<? extends Deliverable> tClass : clazz) {
      mList.add(StringUtils.getNameByClazz(tClass));
    }

    //注册对象上传
    ObjectPersistCenter.registerObjects(context, mList);
  }

  /**
   * 对象打点接口
   */
  public void setUploadAnalyListener(HllUploadAnalyManager.HllUploadAnalyListener uploadAnalyListener){
    HllUploadAnalyManager.getInstance().setUploadAnalyListener(uploadAnalyListener);
  }

  public <T> IObjectDeliver<T> getUploader(Class<T> clazz) {
    if (clazz == null) {
      throw new IllegalArgumentException("getUploader method params error , clazz is null.");
    }
    // The registration check runs outside the lock and needs registerUploader to have set the
    // context first.
    if (!mList.contains(StringUtils.getNameByClazz(clazz)) || sContext == null) {
      throw new IllegalArgumentException(
          "getUploader failed , please register class before use !!!");
    }
    String name = StringUtils.getNameByClazz(clazz);
    // The lock makes check, create and put one step, so concurrent callers for the same class
    // receive the same deliverer.
    synchronized (mHashMap){
      if (mHashMap.containsKey(name)) {
        return mHashMap.get(name);
      }
      if (mTaskLooper == null) {
        mTaskLooper = new TaskLooper();
      }
      IDeliverPolicy deliverPolicy = getDeliverPolicy(clazz);
      if (deliverPolicy != null) {
        ObjectDeliver<T> objectDeliver = new ObjectDeliver<>(deliverPolicy, clazz);
        mHashMap.put(name, objectDeliver);
        mTaskLooper.addObserve(objectDeliver);
        return objectDeliver;
      }
    }
    // Reached when no policy could be obtained. Nothing is cached, so the next call tries the
    // reflection again.
    return null;
  }

  public  <T> void removeUploader(Class<T> clazz){
    String name = StringUtils.getNameByClazz(clazz);
    synchronized (mHashMap) {
      if (mHashMap.containsKey(name)) {
        IObjectDeliver objectDeliver = mHashMap.get(name);
        if (objectDeliver != null){
          mHashMap.remove(name);
          // The cast holds because every cached deliverer is an ObjectDeliver that was passed to
          // addObserve when it was created.
          mTaskLooper.removeObserve((TaskLooper.OnHeartObserve) objectDeliver);
          objectDeliver.destroy();
        }
      }
    }
  }

  // 反射拿到策略
  private <T> IDeliverPolicy getDeliverPolicy(Class<T> clazz){
    // The class needs a public no-argument constructor and a no-argument method named
    // deliverPolicy declared on the class itself, because getDeclaredMethod does not find
    // inherited methods. Any failure, including a wrong return type, is printed and the method
    // returns null.
    try {
      T t = clazz.getConstructor().newInstance();
      Method method = clazz.getDeclaredMethod("deliverPolicy");
      return  (IDeliverPolicy) method.invoke(t);
    } catch (Exception e) {
      e.printStackTrace();
    }
   return null;
  }

  public boolean isDebug() {
    return isDebug;
  }

  public void setDebug(boolean debug) {
    isDebug = debug;
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily on the first call to getInstance and does so
   * thread-safely.
   */
  static class Instance {
    static final UploaderFactory INSTANCE = new UploaderFactory();

    private Instance() {}
  }

}
