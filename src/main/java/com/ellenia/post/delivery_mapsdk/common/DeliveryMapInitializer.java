/*
 * Performs the SDK's one-time startup from a context and a DeliveryMapInitOption. init checks its
 * input, starts logging, and hands each delegate in the option to its manager. It may register an
 * uploader, and it schedules an A/B test refresh. It then picks a concrete SdkInitializer by the
 * base delegate's app source and runs it. The singleton's initialized flag is set only after that
 * last step, so a call that fails a check can be repeated.
 */
package com.ellenia.post.delivery_mapsdk.common;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ellenia.maplib.uploader.UploaderFactory;
import com.ellenia.post.drive.watch.model.SafeEvent;
import com.ellenia.post.map.common.AbTestFetcher;
import com.ellenia.post.map.common.exceptions.MapException;
import com.ellenia.post.mb.utils.BusinessTypeUtil;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.driver.ApiStatsHelper;
import app.driver.AnalyticsManager;
import app.driver.AppVersionUtils;
import app.driver.BaseDelegateManager;
import app.driver.BaseMapInitializer;
import app.driver.ControlMapInitializer;
import app.driver.EventBusManager;
import app.driver.LogManager;
import app.driver.MapSdkLogger;
import app.driver.SdkInitializer;
import app.driver.SecurityDelegateProxy;

public class DeliveryMapInitializer {

  private boolean initialized = false;


  private DeliveryMapInitializer() {

  }

  /**
   * The nested holder defers creating the single instance until getInstance first touches it.
   */
  private static class InstanceHolder {
    static final DeliveryMapInitializer instance = new DeliveryMapInitializer();
  }

  public static DeliveryMapInitializer getInstance() {

    return InstanceHolder.instance;
  }

  public void init(Context context, DeliveryMapInitOption mapInitOption) {
    if (initialized) {
      return;
    }
    if (context == null || mapInitOption == null || mapInitOption.getBaseDelegate() == null) {
      new MapException("MapInitializer init mapInitOption error!!!!").printStackTrace();
      return;
    }
    // The time is taken before any setup, so the chosen initializer receives the moment init
    // began.
    long start = System.currentTimeMillis();
    AppVersionUtils.setVersionName("gdapp-1.0.1.30");

    MapSdkLogger.init(context);

    MapSdkLogger.i("Delivery_MAP_SDK", "init Version = gdapp-1.0.1.30");

    AnalyticsManager.getInstance().setDelegate(mapInitOption.getAnalyDelegate());

    // The cast requires the application context to be an Application. The app source checked below
    // is read back from BaseDelegateManager after this init.
    BaseDelegateManager.getInstance()
        .init((Application) context.getApplicationContext(),
            mapInitOption.getBaseDelegate());

    EventBusManager.setEventBusDelegate(mapInitOption.getEventBusDelegate());

    LogManager.getInstance().setDelegate(mapInitOption.getLogDelegate());

    SecurityDelegateProxy.getInstance().setDelegate(mapInitOption.getSecurityDelegate());

    ApiStatsHelper.init();

    // Uploader registration happens only for app source 9, the same value that selects
    // ControlMapInitializer below.
    if (BaseDelegateManager.getInstance().getAppSource() == 9) {
      UploaderFactory.getInstance().registerUploader(
          context.getApplicationContext(), Arrays.asList(SafeEvent.class)
      );
      UploaderFactory.getInstance().setDebug(AppVersionUtils.isSnapshotVersion());
    }
    AbTestFetcher.cloneSwitch(BusinessTypeUtil.getBusinessTypeArray());
    // The refresh runs on the main thread 20 seconds later. It runs even if init then finds no
    // initializer, because it is posted before that check.
    final Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        AbTestFetcher.updateAbTest(BusinessTypeUtil.getBusinessTypeRequest());

      }
    }, TimeUnit.SECONDS.toMillis(20));

    SdkInitializer mapInitializer = selectInitializer(mapInitOption);

    // An app source other than 8 or 9 ends here with initialized still false, after the delegates
    // have already been set.
    if (mapInitializer == null) {
      new MapException("MapInitializer init AppSource error!!!!").printStackTrace();
      return;
    }

    mapInitializer.initialize(context, start, mapInitOption);

    initialized = true;
  }

  private SdkInitializer selectInitializer(DeliveryMapInitOption mapInitOption) {

    int appSource = mapInitOption.getBaseDelegate().getAppSource();
    switch (appSource) {
      case 8: {
        return new BaseMapInitializer();
      }
      case 9: {
        return new ControlMapInitializer();
      }
      default:
        return null;
    }
  }

}
