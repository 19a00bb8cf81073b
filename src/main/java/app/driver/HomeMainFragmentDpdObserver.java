/*
 * Passes each observed value, cast to Event, together with the held fragment to
 * HomeMainFragment.dispatch. The observer keeps no state besides the fragment reference.
 */
package app.driver;

import androidx.lifecycle.Observer;
import com.garterio.driver.module_home.HomeMainFragment;

public final class HomeMainFragmentDpdObserver implements Observer {
  public final HomeMainFragment fragment;

  @Override
  public final void onChanged(Object value) {
    // The key pair selects the fragment's handler.
    HomeMainFragment.dispatch(new Object[]{fragment, (Event) value}, 1617299712, -1617299686,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentDpdObserver(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
