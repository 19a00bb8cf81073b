/*
 * Turns each view click into a HomeMainFragment.dispatch call that carries the stored fragment and
 * the clicked view.
 */
package app.driver;

import android.view.View;

import com.garterio.driver.module_home.HomeMainFragment;

public final class HomeMainFragmentClickListener implements View.OnClickListener {
  public final HomeMainFragment fragment;

  /**
   * The int cast keeps only the clock's low 32 bits, so this value wraps and can be negative.
   */
  @Override
  public final void onClick(View view) {
    // The key pair selects the fragment's handler.
    HomeMainFragment.dispatch(new Object[]{fragment, view}, -1622855745, 1622855801,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentClickListener(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
