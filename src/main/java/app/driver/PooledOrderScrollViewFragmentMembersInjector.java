package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ui.PooledOrderScrollViewFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * Five independent field writes; the same MapZoomState, ScrollViewUiProperty and CounterState types are
 * also injected into other pooled-order fragments.
 */
public final class PooledOrderScrollViewFragmentMembersInjector {
  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ui.PooledOrderScrollViewFragment#viewModelFactory}
   */
  public static void injectViewModelFactory(PooledOrderScrollViewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ui.PooledOrderScrollViewFragment#appLogger}
   */
  public static void injectAppLogger(PooledOrderScrollViewFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ui.PooledOrderScrollViewFragment#bottomSheetUiProperty}
   */
  public static void injectBottomSheetUiProperty(PooledOrderScrollViewFragment instance,
      MapZoomState bottomSheetUiProperty) {
    instance.bottomSheetUiProperty = bottomSheetUiProperty;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ui.PooledOrderScrollViewFragment#scrollViewUiProperty}
   */
  public static void injectScrollViewUiProperty(PooledOrderScrollViewFragment instance,
      ScrollViewUiProperty scrollViewUiProperty) {
    instance.scrollViewUiProperty = scrollViewUiProperty;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ui.PooledOrderScrollViewFragment#ctaButtonUiProperty}
   */
  public static void injectCtaButtonUiProperty(PooledOrderScrollViewFragment instance,
      CounterState ctaButtonUiProperty) {
    instance.ctaButtonUiProperty = ctaButtonUiProperty;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ui.PooledOrderScrollViewFragment#scrollToAnchorEvent}
   */
  public static void injectScrollToAnchorEvent(PooledOrderScrollViewFragment instance,
      SelectionStateHolder scrollToAnchorEvent) {
    // SelectionStateHolder is the same type that PooledOrderOngoingFragment receives as its scroll
    // event.
    instance.scrollToAnchorEvent = scrollToAnchorEvent;
  }
}
