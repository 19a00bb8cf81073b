/*
 * Bridges a lifecycle Observer to HomeMainFragment.dispatch: each observed value is cast to
 * OneOffEmptyEvent and sent with the held fragment.
 */
package app.driver;

import androidx.lifecycle.Observer;
import com.garterio.driver.module_home.HomeMainFragment;

public final class HomeMainFragmentDpcObserverA implements Observer {
  public final HomeMainFragment fragment;

  /**
   * A non-null value of another type throws ClassCastException here; null passes the cast.
   */
  @Override
  public final void onChanged(Object value) {
    // The key pair selects the fragment's handler.
    HomeMainFragment.dispatch(new Object[]{fragment, (OneOffEmptyEvent) value}, 280167278, -280167274,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentDpcObserverA(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
