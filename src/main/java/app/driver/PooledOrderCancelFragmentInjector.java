/*
 * Assigns a MapViewModelFactory to the viewModelFactory field of a PooledOrderCancelFragment,
 * replacing any earlier value without checks.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.ui.PooledOrderCancelFragment;
import dagger.MembersInjector;

public final class PooledOrderCancelFragmentInjector {
  public static void injectViewModelFactory(PooledOrderCancelFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
