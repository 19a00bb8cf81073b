/*
 * Sets two fields on a FloatCurrentStopCardFragment by direct assignment: its
 * ViewModelProvider.Factory, and a MapZoomState stored as bottomSheetUiProperty. Each method
 * writes a separate field, so the two can run in either order.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.ui.FloatCurrentStopCardFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class FloatCurrentStopCardFragmentInjector {
  public static void injectViewModelFactory(FloatCurrentStopCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBottomSheetUiProperty(FloatCurrentStopCardFragment instance,
      MapZoomState bottomSheetUiProperty) {
    instance.bottomSheetUiProperty = bottomSheetUiProperty;
  }
}
