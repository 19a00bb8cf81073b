/*
 * Each observed value reaches HomeMainFragment.dispatch as the array [fragment, event], with the
 * event cast to OneOffEmptyEvent.
 */
package app.driver;

import androidx.lifecycle.Observer;
import com.garterio.driver.module_home.HomeMainFragment;

public final class HomeMainFragmentDpcObserverC implements Observer {
  public final HomeMainFragment fragment;

  /**
   * Nothing is filtered or deduplicated, so every emission, repeats included, triggers a dispatch.
   */
  @Override
  public final void onChanged(Object value) {
    // The key pair selects the fragment's handler.
    HomeMainFragment.dispatch(new Object[]{fragment, (OneOffEmptyEvent) value}, 1984412952, -1984412949,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentDpcObserverC(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
