/*
 * An Observer that casts each value to Event and hands it, with the fragment, to
 * HomeMainFragment.dispatch. Because the class implements the raw Observer type, a value of the
 * wrong type fails only at that cast.
 */
package app.driver;

import androidx.lifecycle.Observer;
import com.garterio.driver.module_home.HomeMainFragment;

public final class HomeMainFragmentDpdObserverB implements Observer {
  public final HomeMainFragment fragment;

  @Override
  public final void onChanged(Object value) {
    // The key pair selects the fragment's handler.
    HomeMainFragment.dispatch(new Object[]{fragment, (Event) value}, -287629644, 287629698,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentDpdObserverB(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
