package app.driver;

import androidx.lifecycle.ViewModelProvider;

import com.garterio.app_common.web.vehicle.VehicleChangeWebActivity;

/**
 * Sets VehicleChangeWebActivity's injected fields for the activity component, one value each.
 */
public final class VehicleChangeWebActivityMembersInjector {
  private VehicleChangeWebActivityMembersInjector() {
  }

  public static void injectBottomFileSelectorUtil(VehicleChangeWebActivity instance, BottomFileSelectorUtil value) {
    instance.bottomFileSelectorUtil = value;
  }

  public static void injectAppLogger(VehicleChangeWebActivity instance, DriverLogger value) {
    instance.appLogger = value;
  }

  public static void injectViewModelFactory(VehicleChangeWebActivity instance, ViewModelProvider.Factory value) {
    instance.viewModelFactory = value;
  }
}
