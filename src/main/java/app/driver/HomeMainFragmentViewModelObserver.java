/*
 * Forwards each HomeViewModel.Action it receives, preceded by the fragment, to
 * HomeMainFragment.dispatch. As a Function1 it returns that call's result cast to Unit.
 */
package app.driver;

import com.garterio.driver.module_home.HomeMainFragment;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeMainFragmentViewModelObserver implements Function1 {
  public final HomeMainFragment fragment;

  /**
   * Actions arrive one per call; nothing is queued here.
   */
  @Override
  public final Object invoke(Object value) {
    // The key pair selects the fragment's handler.
    return (Unit) HomeMainFragment.dispatch(new Object[]{fragment, (HomeViewModel.Action) value}, -776444491, 776444520,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentViewModelObserver(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
