/*
 * Static setters that give a SameDayPOPFlowFragment its navigation handler, typed
 * ProofResultMapper, and its view model factory; each assigns a public field and neither depends
 * on the other.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.SameDayPOPFlowFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class SameDayPOPFlowFragment_MembersInjector {
  public static void injectPopFlowNavigationHandler(SameDayPOPFlowFragment instance,
      ProofResultMapper popFlowNavigationHandler) {
    instance.popFlowNavigationHandler = popFlowNavigationHandler;
  }

  public static void injectViewModelFactory(SameDayPOPFlowFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
