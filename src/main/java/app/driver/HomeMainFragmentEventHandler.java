/*
 * A Kotlin Function1 that forwards a LocationDialogResult and the fragment to
 * HomeMainFragment.dispatch and returns that call's result cast to Unit. This makes it usable
 * wherever a (LocationDialogResult) -> Unit function is expected.
 */
package app.driver;

import com.garterio.driver.module_home.HomeMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeMainFragmentEventHandler implements Function1 {
  public final HomeMainFragment fragment;

  @Override
  public final Object invoke(Object value) {
    // The key pair selects the fragment's handler.
    return (Unit) HomeMainFragment.dispatch(new Object[]{fragment, (LocationDialogResult) value}, -372178020, 372178081,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentEventHandler(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
