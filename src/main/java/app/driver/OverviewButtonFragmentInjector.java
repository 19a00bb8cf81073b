/*
 * Sets five fields on an OverviewButtonFragment by direct assignment, one static method each.
 * bottomSheetUiProperty takes a MapZoomState, viewModelFactory a ViewModelProvider.Factory,
 * scrollViewUiProperty a ScrollViewUiProperty, orderSummaryUiProperty an IntStateHolder and
 * scrollToAnchorEvent a SelectionStateHolder. MapZoomState is also the type that
 * FloatCurrentStopCardFragmentInjector assigns to that fragment's bottomSheetUiProperty.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.overviewbutton.ui.OverviewButtonFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class OverviewButtonFragmentInjector {
  public static void injectBottomSheetUiProperty(OverviewButtonFragment instance,
      MapZoomState bottomSheetUiProperty) {
    instance.bottomSheetUiProperty = bottomSheetUiProperty;
  }

  public static void injectViewModelFactory(OverviewButtonFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScrollViewUiProperty(OverviewButtonFragment instance,
      ScrollViewUiProperty scrollViewUiProperty) {
    instance.scrollViewUiProperty = scrollViewUiProperty;
  }

  public static void injectOrderSummaryUiProperty(OverviewButtonFragment instance,
      IntStateHolder orderSummaryUiProperty) {
    instance.orderSummaryUiProperty = orderSummaryUiProperty;
  }

  public static void injectScrollToAnchorEvent(OverviewButtonFragment instance,
      SelectionStateHolder scrollToAnchorEvent) {
    instance.scrollToAnchorEvent = scrollToAnchorEvent;
  }
}
