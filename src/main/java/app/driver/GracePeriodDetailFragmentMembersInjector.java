package app.driver;

import com.garterio.app_common.activity.graceperiod.GracePeriodDetailFragment;

import app.driver.aqv;
import app.driver.lqe;

/**
 * Field setter for GracePeriodDetailFragment; it only assigns the given view model factory.
 */
public final class GracePeriodDetailFragmentMembersInjector implements lqe<GracePeriodDetailFragment> {
  public static void injectViewModelFactory(GracePeriodDetailFragment instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
