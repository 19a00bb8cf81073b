/*
 * A Function1 over HomeViewModel.ViewState that hands the fragment and the view state to
 * HomeMainFragment.dispatch and returns Unit. The fragment reference is fixed at construction.
 */
package app.driver;

import com.garterio.driver.module_home.HomeMainFragment;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeMainFragmentViewStateHandler implements Function1 {
  public final HomeMainFragment fragment;

  /**
   * The value is cast to ViewState before the dispatch call, so a value of the wrong type fails
   * here rather than inside the fragment.
   */
  @Override
  public final Object invoke(Object value) {
    // The key pair selects the fragment's handler.
    return (Unit) HomeMainFragment.dispatch(new Object[]{fragment, (HomeViewModel.ViewState) value}, -97257007, 97257025,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentViewStateHandler(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
