package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.ui.CurrentStopCardFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * Each method writes one field on the fragment; the methods do not depend on each other, so they
 * can run in any order.
 */
public final class CurrentStopCardFragmentMembersInjector {
  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.ui.CurrentStopCardFragment#viewModelFactory}
   */
  public static void injectViewModelFactory(CurrentStopCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is overwritten without a null check, so passing null leaves the fragment without a
    // factory.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.ui.CurrentStopCardFragment#appLogger}
   */
  public static void injectAppLogger(CurrentStopCardFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.ui.CurrentStopCardFragment#bottomSheetUiProperty}
   */
  public static void injectBottomSheetUiProperty(CurrentStopCardFragment instance,
      MapZoomState bottomSheetUiProperty) {
    // The fragment keeps whatever MapZoomState it is given; it has the same type as the bottom
    // sheet field on other pooled-order fragments.
    instance.bottomSheetUiProperty = bottomSheetUiProperty;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.ui.CurrentStopCardFragment#currentStopCardUiProperty}
   */
  public static void injectCurrentStopCardUiProperty(CurrentStopCardFragment instance,
      ViewportState currentStopCardUiProperty) {
    instance.currentStopCardUiProperty = currentStopCardUiProperty;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.ui.CurrentStopCardFragment#scrollViewUiProperty}
   */
  public static void injectScrollViewUiProperty(CurrentStopCardFragment instance,
      ScrollViewUiProperty scrollViewUiProperty) {
    instance.scrollViewUiProperty = scrollViewUiProperty;
  }
}
