/*
 * Builds SameDayPODFlowViewModel instances from a single Triple3Holder dependency: each get asks
 * sessionStore for a value and wraps it in a new view model. create is a static alternative to the
 * public constructor, and newInstance bypasses the provider entirely.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SameDayPODFlowViewModel_Factory implements Factory {
  private final Provider<Triple3Holder> sessionStore;

  public SameDayPODFlowViewModel_Factory(Provider<Triple3Holder> sessionStore) {
    this.sessionStore = sessionStore;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public SameDayPODFlowViewModel provideViewModel() {
    return newInstance(sessionStore.get());
  }

  public static SameDayPODFlowViewModel_Factory create(Provider<Triple3Holder> sessionStore) {
    return new SameDayPODFlowViewModel_Factory(sessionStore);
  }

  public static SameDayPODFlowViewModel newInstance(Triple3Holder sessionStore) {
    return new SameDayPODFlowViewModel(sessionStore);
  }
}
