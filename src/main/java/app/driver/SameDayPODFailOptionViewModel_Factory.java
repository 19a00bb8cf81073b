package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODFailOptionViewModel;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds SameDayPODFailOptionViewModel from three providers, asked once per created instance.
 */
public final class SameDayPODFailOptionViewModel_Factory implements lqh {
  private final lty<Triple3Holder> sessionStore;

  private final lty<EventSink> resourceProvider;

  private final lty<DriverDataSource> networkProvider;

  public SameDayPODFailOptionViewModel_Factory(lty<Triple3Holder> sessionStore,
      lty<EventSink> resourceProvider, lty<DriverDataSource> networkProvider) {
    this.sessionStore = sessionStore;
    this.resourceProvider = resourceProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public SameDayPODFailOptionViewModel provideViewModel() {
    // The order Triple3Holder, EventSink, DriverDataSource must match the view model constructor;
    // the types differ, so a swap fails at compile time.
    return newInstance(sessionStore.get(), resourceProvider.get(), networkProvider.get());
  }

  public static SameDayPODFailOptionViewModel_Factory create(
      lty<Triple3Holder> sessionStore, lty<EventSink> resourceProvider,
      lty<DriverDataSource> networkProvider) {
    return new SameDayPODFailOptionViewModel_Factory(sessionStore, resourceProvider, networkProvider);
  }

  public static SameDayPODFailOptionViewModel newInstance(Triple3Holder sessionStore,
      EventSink resourceProvider, DriverDataSource networkProvider) {
    return new SameDayPODFailOptionViewModel(sessionStore, resourceProvider, networkProvider);
  }
}
