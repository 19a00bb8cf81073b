/*
 * Static setters that assign a view model factory, a MapZoomState and an IntStateHolder into
 * fields of an OrderSummaryFragment. Each method is independent, writes exactly one field and can
 * run in any order; none reads the fragment or checks its argument.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.ui.OrderSummaryFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class OrderSummaryFragmentMembersInjector {
  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.ui.OrderSummaryFragment#viewModelFactory}
   */
  public static void injectViewModelFactory(OrderSummaryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.ui.OrderSummaryFragment#bottomSheetUiProperty}
   */
  public static void injectBottomSheetUiProperty(OrderSummaryFragment instance,
      MapZoomState bottomSheetUiProperty) {
    // The MapZoomState type is also injected under this field name into other pooled-order
    // fragments. Whether they share one object depends on what the caller passes.
    instance.bottomSheetUiProperty = bottomSheetUiProperty;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.ui.OrderSummaryFragment#orderSummaryUiProperty}
   */
  public static void injectOrderSummaryUiProperty(OrderSummaryFragment instance,
      IntStateHolder orderSummaryUiProperty) {
    instance.orderSummaryUiProperty = orderSummaryUiProperty;
  }
}
