/*
 * Builds SameDayPODFailOptionViewModel instances by taking one value each from the sessionStore,
 * resourceProvider and networkProvider providers on every get and passing them, in that order, to
 * a new view model. The constructor and create only store the providers, so no dependency is
 * created before get or provideViewModel runs.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODFailOptionViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SameDayPODFailOptionViewModel_Factory implements Factory {
  private final Provider<Triple3Holder> sessionStore;

  private final Provider<EventSink> resourceProvider;

  private final Provider<DriverDataSource> networkProvider;

  public SameDayPODFailOptionViewModel_Factory(Provider<Triple3Holder> sessionStore,
      Provider<EventSink> resourceProvider, Provider<DriverDataSource> networkProvider) {
    this.sessionStore = sessionStore;
    this.resourceProvider = resourceProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public SameDayPODFailOptionViewModel provideViewModel() {
    return newInstance(sessionStore.get(), resourceProvider.get(), networkProvider.get());
  }

  public static SameDayPODFailOptionViewModel_Factory create(
      Provider<Triple3Holder> sessionStore, Provider<EventSink> resourceProvider,
      Provider<DriverDataSource> networkProvider) {
    return new SameDayPODFailOptionViewModel_Factory(sessionStore, resourceProvider, networkProvider);
  }

  /**
   * Takes already resolved values in the view model's constructor order, for callers that do not
   * go through the providers.
   */
  public static SameDayPODFailOptionViewModel newInstance(Triple3Holder sessionStore,
      EventSink resourceProvider, DriverDataSource networkProvider) {
    return new SameDayPODFailOptionViewModel(sessionStore, resourceProvider, networkProvider);
  }
}
