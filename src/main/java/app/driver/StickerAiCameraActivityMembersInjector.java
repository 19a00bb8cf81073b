/*
 * Static setters that each write one dependency into a public field of StickerAiCameraActivity.
 * Nothing is stored here, and each setter touches a different field, so the order of calls doesn't
 * change the result.
 */
package app.driver;

import android.content.Context;

import com.garterio.app_common.activity.sticker.StickerAiCameraActivity;
import com.garterio.app_common.activity.sticker.StickerAiCameraViewModel;
import com.garterio.common_android.helper.CameraXHelper;

import dagger.MembersInjector;

public final class StickerAiCameraActivityMembersInjector {
  /**
   * Accepts any StickerAiCameraViewModel.Factory, for example
   * StickerAiCameraViewModelFactoryAdapter, which builds each view model from a SavedStateHandle.
   */
  public static void injectViewModelFactory(StickerAiCameraActivity instance,
      StickerAiCameraViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCameraXFactory(StickerAiCameraActivity instance,
      CameraXHelper.CameraXHelperFactory cameraXFactory) {
    instance.cameraXFactory = cameraXFactory;
  }

  public static void injectAppContext(StickerAiCameraActivity instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectAppLogger(StickerAiCameraActivity instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  public static void injectAppCoroutineDispatchers(StickerAiCameraActivity instance,
      AppCoroutineDispatchers appCoroutineDispatchers) {
    instance.appCoroutineDispatchers = appCoroutineDispatchers;
  }

  /**
   * Receives a StickerCheckAnalytics, the type that StickerAiTrackEventsHandlerProvider builds.
   */
  public static void injectStickerAiTrackEventsHandler(StickerAiCameraActivity instance,
      StickerCheckAnalytics stickerAiTrackEventsHandler) {
    instance.stickerAiTrackEventsHandler = stickerAiTrackEventsHandler;
  }
}
