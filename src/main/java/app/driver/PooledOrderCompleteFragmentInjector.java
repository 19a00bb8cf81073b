/*
 * Assigns a MapViewModelFactory to the viewModelFactory field of a PooledOrderCompleteFragment by
 * direct reference assignment.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.ui.PooledOrderCompleteFragment;
import dagger.MembersInjector;

public final class PooledOrderCompleteFragmentInjector {
  public static void injectViewModelFactory(PooledOrderCompleteFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
