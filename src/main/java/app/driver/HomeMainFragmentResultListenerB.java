/*
 * A FragmentResultListener that relays each result as [fragment, requestKey, bundle] to
 * HomeMainFragment.dispatch. It differs from the other result listeners only in the key pair it
 * passes.
 */
package app.driver;

import androidx.fragment.app.FragmentResultListener;

import android.os.Bundle;

import com.garterio.driver.module_home.HomeMainFragment;

public final class HomeMainFragmentResultListenerB implements FragmentResultListener {
  public final HomeMainFragment fragment;

  /**
   * The bundle is handed over exactly as the callback delivered it.
   */
  @Override
  public final void onFragmentResult(String requestKey, Bundle bundle) {
    // The key pair selects the fragment's handler.
    HomeMainFragment.dispatch(new Object[]{fragment, requestKey, bundle}, 1770359233, -1770359169,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentResultListenerB(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
