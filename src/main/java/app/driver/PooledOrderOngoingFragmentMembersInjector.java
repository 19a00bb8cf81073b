package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment;
import dagger.MembersInjector;

/**
 * The event bus field takes an OngoingFlowEventBus, the type that
 * OngoingInternalResultEventFlowFactory constructs.
 */
public final class PooledOrderOngoingFragmentMembersInjector {
  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment#viewModelFactory}
   */
  public static void injectViewModelFactory(PooledOrderOngoingFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment#scrollToAnchorEvent}
   */
  public static void injectScrollToAnchorEvent(PooledOrderOngoingFragment instance,
      SelectionStateHolder scrollToAnchorEvent) {
    instance.scrollToAnchorEvent = scrollToAnchorEvent;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment#bottomSheetUiProperty}
   */
  public static void injectBottomSheetUiProperty(PooledOrderOngoingFragment instance,
      MapZoomState bottomSheetUiProperty) {
    instance.bottomSheetUiProperty = bottomSheetUiProperty;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment#currentStopCardUiProperty}
   */
  public static void injectCurrentStopCardUiProperty(PooledOrderOngoingFragment instance,
      ViewportState currentStopCardUiProperty) {
    instance.currentStopCardUiProperty = currentStopCardUiProperty;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment#ctaButtonUiProperty}
   */
  public static void injectCtaButtonUiProperty(PooledOrderOngoingFragment instance,
      CounterState ctaButtonUiProperty) {
    instance.ctaButtonUiProperty = ctaButtonUiProperty;
  }

  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment#ongoingInternalResultEventFlow}
   */
  public static void injectOngoingInternalResultEventFlow(PooledOrderOngoingFragment instance,
      OngoingFlowEventBus ongoingInternalResultEventFlow) {
    // Assigned as given; any sharing with view models depends on what instance is supplied.
    instance.ongoingInternalResultEventFlow = ongoingInternalResultEventFlow;
  }
}
