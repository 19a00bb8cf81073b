/*
 * A Function1 taking a Unit argument. invoke forwards that argument with the fragment to
 * HomeMainFragment.dispatch and returns the result cast back to Unit.
 */
package app.driver;

import com.garterio.driver.module_home.HomeMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeMainFragmentUnitHandler implements Function1 {
  public final HomeMainFragment fragment;

  /**
   * The argument is still cast, so only Unit or null gets through.
   */
  @Override
  public final Object invoke(Object value) {
    // The key pair selects the fragment's handler.
    return (Unit) HomeMainFragment.dispatch(new Object[]{fragment, (Unit) value}, 280486180, -280486179,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentUnitHandler(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
