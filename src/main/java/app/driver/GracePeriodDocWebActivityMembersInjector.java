package app.driver;

import androidx.lifecycle.ViewModelProvider;

import com.garterio.app_common.web.graceperiod.GracePeriodDocWebActivity;

/**
 * Sets GracePeriodDocWebActivity's injected fields for the activity component, one value each.
 */
public final class GracePeriodDocWebActivityMembersInjector {
  private GracePeriodDocWebActivityMembersInjector() {
  }

  public static void injectViewModelFactory(GracePeriodDocWebActivity instance, ViewModelProvider.Factory value) {
    instance.viewModelFactory = value;
  }

  public static void injectAppLogger(GracePeriodDocWebActivity instance, DriverLogger value) {
    instance.appLogger = value;
  }

  public static void injectBottomFileSelectorUtil(GracePeriodDocWebActivity instance, BottomFileSelectorUtil value) {
    instance.bottomFileSelectorUtil = value;
  }
}
