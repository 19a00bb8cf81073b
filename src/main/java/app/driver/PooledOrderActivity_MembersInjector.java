package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity;

import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets the factory and the refresh holder on an existing activity.
 */
public final class PooledOrderActivity_MembersInjector implements lqe<PooledOrderActivity> {
  public PooledOrderActivity_MembersInjector() {
  }

  public static void injectViewModelFactory(PooledOrderActivity instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Which RefreshStateHolder arrives decides which state the activity shares.
   */
  public static void injectPooledOrderEvent(PooledOrderActivity instance,
      RefreshStateHolder pooledOrderEvent) {
    instance.pooledOrderEvent = pooledOrderEvent;
  }
}
