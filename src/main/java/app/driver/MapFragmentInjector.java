/*
 * Sets five fields on a MapFragment by direct reference assignment, one static method each. The
 * values are a CommonConfigStore, a MapViewModelFactory, a CounterState stored as
 * ctaButtonUiProperty, a ViewportState stored as currentStopCardUiProperty, and a
 * ViewHolderFactory stored as mapLayoutFactory. None of the methods reads or checks the fragment's
 * existing values.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.map.ui.MapFragment;
import dagger.MembersInjector;

public final class MapFragmentInjector {
  public static void injectCommonConfigProvider(MapFragment instance,
      CommonConfigStore commonConfigProvider) {
    instance.commonConfigProvider = commonConfigProvider;
  }

  public static void injectViewModelFactory(MapFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCtaButtonUiProperty(MapFragment instance,
      CounterState ctaButtonUiProperty) {
    instance.ctaButtonUiProperty = ctaButtonUiProperty;
  }

  public static void injectCurrentStopCardUiProperty(MapFragment instance,
      ViewportState currentStopCardUiProperty) {
    instance.currentStopCardUiProperty = currentStopCardUiProperty;
  }

  public static void injectMapLayoutFactory(MapFragment instance,
      ViewHolderFactory mapLayoutFactory) {
    instance.mapLayoutFactory = mapLayoutFactory;
  }
}
