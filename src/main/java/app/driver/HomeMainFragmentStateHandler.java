/*
 * A Function1 that takes a HomeViewModel.State, places it after the fragment and passes both to
 * HomeMainFragment.dispatch. It returns that call's result cast to Unit.
 */
package app.driver;

import com.garterio.driver.module_home.HomeMainFragment;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeMainFragmentStateHandler implements Function1 {
  public final HomeMainFragment fragment;

  /**
   * The State cast and the Unit cast each throw ClassCastException on a mismatched non-null value.
   */
  @Override
  public final Object invoke(Object value) {
    // The key pair selects the fragment's handler.
    return (Unit) HomeMainFragment.dispatch(new Object[]{fragment, (HomeViewModel.State) value}, -760439445, 760439477,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentStateHandler(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
