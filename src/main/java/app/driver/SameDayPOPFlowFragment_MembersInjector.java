package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.SameDayPOPFlowFragment;
import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets the navigation handler (a ProofResultMapper) and view model factory on
 * SameDayPOPFlowFragment.
 */
public final class SameDayPOPFlowFragment_MembersInjector implements lqe<SameDayPOPFlowFragment> {
  public static void injectPopFlowNavigationHandler(SameDayPOPFlowFragment instance,
      ProofResultMapper popFlowNavigationHandler) {
    instance.popFlowNavigationHandler = popFlowNavigationHandler;
  }

  public static void injectViewModelFactory(SameDayPOPFlowFragment instance,
      aqv.OO00 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
