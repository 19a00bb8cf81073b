/*
 * Builds SameDayPOPFlowViewModel instances from one Triple3Holder: every get asks sessionStore for
 * a value and passes it to a new view model, in the same way as the POD flow factory. create is a
 * static equivalent of the constructor, and newInstance skips the provider.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.SameDayPOPFlowViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SameDayPOPFlowViewModel_Factory implements Factory {
  private final Provider<Triple3Holder> sessionStore;

  public SameDayPOPFlowViewModel_Factory(Provider<Triple3Holder> sessionStore) {
    this.sessionStore = sessionStore;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public SameDayPOPFlowViewModel provideViewModel() {
    return newInstance(sessionStore.get());
  }

  public static SameDayPOPFlowViewModel_Factory create(Provider<Triple3Holder> sessionStore) {
    return new SameDayPOPFlowViewModel_Factory(sessionStore);
  }

  public static SameDayPOPFlowViewModel newInstance(Triple3Holder sessionStore) {
    return new SameDayPOPFlowViewModel(sessionStore);
  }
}
