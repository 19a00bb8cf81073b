package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ui.PooledOrderFragment;
import dagger.MembersInjector;

/**
 * Six independent field writes, in any order, each assigned as given.
 */
public final class PooledOrderFragmentMembersInjector {
  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ui.PooledOrderFragment#viewModelFactory}
   */
  public static void injectViewModelFactory(PooledOrderFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ui.PooledOrderFragment#commonConfigProvider}
   */
  public static void injectCommonConfigProvider(PooledOrderFragment instance,
      CommonConfigStore commonConfigProvider) {
    instance.commonConfigProvider = commonConfigProvider;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ui.PooledOrderFragment#ctaButtonUiProperty}
   */
  public static void injectCtaButtonUiProperty(PooledOrderFragment instance,
      CounterState ctaButtonUiProperty) {
    instance.ctaButtonUiProperty = ctaButtonUiProperty;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ui.PooledOrderFragment#pooledOrderEvent}
   */
  public static void injectPooledOrderEvent(PooledOrderFragment instance,
      RefreshStateHolder pooledOrderEvent) {
    instance.pooledOrderEvent = pooledOrderEvent;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ui.PooledOrderFragment#appLogger}
   */
  public static void injectAppLogger(PooledOrderFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ui.PooledOrderFragment#bottomSheetUiProperty}
   */
  public static void injectBottomSheetUiProperty(PooledOrderFragment instance,
      MapZoomState bottomSheetUiProperty) {
    instance.bottomSheetUiProperty = bottomSheetUiProperty;
  }
}
