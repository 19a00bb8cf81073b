/*
 * Receives fragment-result callbacks and forwards the request key and bundle, placed after the
 * fragment, to HomeMainFragment.dispatch.
 */
package app.driver;

import androidx.fragment.app.FragmentResultListener;

import android.os.Bundle;

import com.garterio.driver.module_home.HomeMainFragment;

public final class HomeMainFragmentResultListener implements FragmentResultListener {
  public final HomeMainFragment fragment;

  /**
   * The key and bundle are passed on as received, with no null check in this class.
   */
  @Override
  public final void onFragmentResult(String requestKey, Bundle bundle) {
    // The key pair selects the fragment's handler.
    HomeMainFragment.dispatch(new Object[]{fragment, requestKey, bundle}, 678224717, -678224677,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentResultListener(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
