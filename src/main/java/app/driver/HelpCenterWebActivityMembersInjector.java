package app.driver;

import com.garterio.app_common.web.helpcenter.HelpCenterWebActivity;
import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel;

/**
 * Sets HelpCenterWebActivity's injected fields for the activity component, one value each.
 */
public final class HelpCenterWebActivityMembersInjector {
  private HelpCenterWebActivityMembersInjector() {
  }

  public static void injectViewModelFactory(HelpCenterWebActivity instance, HelpCenterWebViewModel.Factory value) {
    instance.viewModelFactory = value;
  }

  public static void injectAppLogger(HelpCenterWebActivity instance, DriverLogger value) {
    instance.appLogger = value;
  }

  public static void injectWebViewTrackHandler(HelpCenterWebActivity instance, WebViewTracker value) {
    instance.webViewTrackHandler = value;
  }

  public static void injectSensorTrackHandler(HelpCenterWebActivity instance, EventSink value) {
    instance.sensorTrackHandler = value;
  }
}
