/*
 * A zero-argument Function0 that calls HomeMainFragment.dispatch with an array holding only the
 * fragment and returns the result as Unit.
 */
package app.driver;

import com.garterio.driver.module_home.HomeMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeMainFragmentRefreshAction implements Function0 {
  public final HomeMainFragment fragment;

  /**
   * Each invocation reads the clock again.
   */
  @Override
  public final Object invoke() {
    // The key pair selects the fragment's handler.
    return (Unit) HomeMainFragment.dispatch(new Object[]{fragment}, -127687492, 127687540,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentRefreshAction(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
