/*
 * Contract for the balance record fragment's injector: a factory takes an AppComponent and builds
 * a component whose inject fills a BalanceRecordFragment.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.view.BalanceRecordFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/** Component for balance record fragment. */
@ActivityScope
public interface BalanceRecordFragmentComponent {
  /** Factory for balance record fragment component. */
  interface BalanceRecordFragmentComponentFactory {
    BalanceRecordFragmentComponentFactory withComponent(
        AppComponent component);

    BalanceRecordFragmentComponent build();
  }

  void inject(BalanceRecordFragment fragment);
}
