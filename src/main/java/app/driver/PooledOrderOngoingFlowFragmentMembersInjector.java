/*
 * A single static setter stores a PooledOrderNavigator into the navigationHandler field of a
 * PooledOrderOngoingFlowFragment, without checks and without reading any other fragment state.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFlowFragment;
import dagger.MembersInjector;

public final class PooledOrderOngoingFlowFragmentMembersInjector {
  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFlowFragment#navigationHandler}
   */
  public static void injectNavigationHandler(PooledOrderOngoingFlowFragment instance,
      PooledOrderNavigator navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
