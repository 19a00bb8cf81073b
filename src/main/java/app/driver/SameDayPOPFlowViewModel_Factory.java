package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.SameDayPOPFlowViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds SameDayPOPFlowViewModel from the Triple3Holder provider only.
 */
public final class SameDayPOPFlowViewModel_Factory implements lqh {
  private final lty<Triple3Holder> sessionStore;

  public SameDayPOPFlowViewModel_Factory(lty<Triple3Holder> sessionStore) {
    this.sessionStore = sessionStore;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public SameDayPOPFlowViewModel provideViewModel() {
    // Asks the provider on each call; the holder's scope decides sharing.
    return newInstance(sessionStore.get());
  }

  public static SameDayPOPFlowViewModel_Factory create(lty<Triple3Holder> sessionStore) {
    return new SameDayPOPFlowViewModel_Factory(sessionStore);
  }

  public static SameDayPOPFlowViewModel newInstance(Triple3Holder sessionStore) {
    return new SameDayPOPFlowViewModel(sessionStore);
  }
}
