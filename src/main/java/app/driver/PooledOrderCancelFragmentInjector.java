package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.ui.PooledOrderCancelFragment;
import app.driver.lqe;

/**
 * Assigns a MapViewModelFactory straight into the fragment's field, so that field must stay
 * non-private.
 */
public final class PooledOrderCancelFragmentInjector implements lqe<PooledOrderCancelFragment> {
  public static void injectViewModelFactory(PooledOrderCancelFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
