/*
 * Bridges a fragment result to HomeMainFragment.dispatch, keeping the argument order of fragment,
 * request key, then bundle in the Object array.
 */
package app.driver;

import androidx.fragment.app.FragmentResultListener;

import android.os.Bundle;

import com.garterio.driver.module_home.HomeMainFragment;

public final class HomeMainFragmentResultListenerC implements FragmentResultListener {
  public final HomeMainFragment fragment;

  /**
   * Every request key reaches dispatch, because this listener does no filtering of its own.
   */
  @Override
  public final void onFragmentResult(String requestKey, Bundle bundle) {
    // The key pair selects the fragment's handler.
    HomeMainFragment.dispatch(new Object[]{fragment, requestKey, bundle}, 202723314, -202723287,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentResultListenerC(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
