/*
 * Static setters that hand a PooledOrderActivity its ViewModelProvider.Factory and a
 * RefreshStateHolder, the second stored in the pooledOrderEvent field. Each is a plain assignment
 * that does not depend on the other, so their order does not matter.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class PooledOrderActivity_MembersInjector {
  public PooledOrderActivity_MembersInjector() {
  }

  public static void injectViewModelFactory(PooledOrderActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPooledOrderEvent(PooledOrderActivity instance,
      RefreshStateHolder pooledOrderEvent) {
    instance.pooledOrderEvent = pooledOrderEvent;
  }
}
