/*
 * A Function1 wrapper that sends a kotlin Pair, with the fragment, to HomeMainFragment.dispatch.
 * The pair's contents are not inspected here; the cast checks only its type.
 */
package app.driver;

import com.garterio.driver.module_home.HomeMainFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeMainFragmentPairHandler implements Function1 {
  public final HomeMainFragment fragment;

  @Override
  public final Object invoke(Object value) {
    // The key pair selects the fragment's handler.
    return (Unit) HomeMainFragment.dispatch(new Object[]{fragment, (Pair) value}, 946680784, -946680776,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentPairHandler(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
