package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.ui.FloatCurrentStopCardFragment;
import app.driver.aqv;
import app.driver.lqe;

/**
 * Injects two fields directly into the fragment, so both must remain accessible from this package.
 */
public final class FloatCurrentStopCardFragmentInjector implements lqe<FloatCurrentStopCardFragment> {
  public static void injectViewModelFactory(FloatCurrentStopCardFragment instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The bottom sheet state object is handed over as is. If its binding is scoped, the fragment
   * shares it with other holders of the same object.
   */
  public static void injectBottomSheetUiProperty(FloatCurrentStopCardFragment instance,
      MapZoomState bottomSheetUiProperty) {
    instance.bottomSheetUiProperty = bottomSheetUiProperty;
  }
}
