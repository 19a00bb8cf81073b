/*
 * A Function0 whose invoke sends only the fragment to HomeMainFragment.dispatch and returns the
 * result as Unit, so it supplies no value of its own.
 */
package app.driver;

import com.garterio.driver.module_home.HomeMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeMainFragmentSupplier implements Function0 {
  public final HomeMainFragment fragment;

  @Override
  public final Object invoke() {
    // The key pair selects the fragment's handler.
    return (Unit) HomeMainFragment.dispatch(new Object[]{fragment}, -1627063263, 1627063308,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentSupplier(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
