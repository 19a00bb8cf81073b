/*
 * Acts as a Function1 over OrderInfo: invoke packs the fragment and the order into an array for
 * HomeMainFragment.dispatch.
 */
package app.driver;

import com.garterio.driver.module_home.HomeMainFragment;
import com.garterio.global.driver.common.entity.OrderInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeMainFragmentOrderInfoHandler implements Function1 {
  public final HomeMainFragment fragment;

  /**
   * Casting the return value to Unit throws if dispatch hands back any other non-null type; null
   * passes.
   */
  @Override
  public final Object invoke(Object value) {
    // The key pair selects the fragment's handler.
    return (Unit) HomeMainFragment.dispatch(new Object[]{fragment, (OrderInfo) value}, 1816929767, -1816929751,
        (int) System.currentTimeMillis());
  }

  public HomeMainFragmentOrderInfoHandler(HomeMainFragment fragment) {
    this.fragment = fragment;
  }
}
