/*
 * Forwards each click to HomeMainFragment.dispatch with the held fragment and the clicked view. It
 * matches HomeMainFragmentClickListener except for the key pair it passes.
 */
package app.driver;

import android.view.View;

import com.garterio.driver.module_home.HomeMainFragment;

public final class HomeMainFragmentClickListenerB implements View.OnClickListener {
  public final HomeMainFragment fragment;

  @Override
  public final void onClick(View view) {
    // The key pair selects the fragment's handler.
    HomeMainFragment.dispatch(new Object[]{fragment, view}, 1038004531, -1038004498,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentClickListenerB(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
