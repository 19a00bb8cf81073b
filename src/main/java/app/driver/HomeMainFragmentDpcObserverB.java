/*
 * The same Observer-to-dispatch bridge as the other OneOffEmptyEvent observers, differing only in
 * its key pair. Because the class implements the raw Observer type, the cast is the only type
 * check on incoming values.
 */
package app.driver;

import androidx.lifecycle.Observer;
import com.garterio.driver.module_home.HomeMainFragment;

public final class HomeMainFragmentDpcObserverB implements Observer {
  public final HomeMainFragment fragment;

  @Override
  public final void onChanged(Object value) {
    // The key pair selects the fragment's handler.
    HomeMainFragment.dispatch(new Object[]{fragment, (OneOffEmptyEvent) value}, -898002081, 898002144,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentDpcObserverB(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
