package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.ui.OngoingPriceFragment;
import app.driver.aqv;
import app.driver.lqe;

/**
 * Only the view model factory is injected into this fragment.
 */
public final class OngoingPriceFragmentMembersInjector implements lqe<OngoingPriceFragment> {
  /**
   * Injects the value into the field {@link com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.ui.OngoingPriceFragment#viewModelFactory}
   */
  public static void injectViewModelFactory(OngoingPriceFragment instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
