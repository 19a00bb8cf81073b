/*
 * Builds OverviewButtonViewModel instances for dependency injection: the five providers held at
 * construction are each asked for a value on every get call, and the results are passed in one
 * fixed order to the view model constructor. create and the public constructor are equivalent ways
 * to build the factory, and newInstance lets callers that already hold the five values skip the
 * providers.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.overviewbutton.viewmodel.OverviewButtonViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OverviewButtonViewModel_Factory implements Factory {
  private final Provider<SwitchStore> repository;

  private final Provider<Triple3Holder> sessionStore;

  private final Provider<EventSink> resourceProvider;

  private final Provider<DriverDataSource> networkProvider;

  private final Provider<OrderInfoStore> analyticsProvider;

  public OverviewButtonViewModel_Factory(Provider<SwitchStore> repository,
      Provider<Triple3Holder> sessionStore, Provider<EventSink> resourceProvider,
      Provider<DriverDataSource> networkProvider, Provider<OrderInfoStore> analyticsProvider) {
    this.repository = repository;
    this.sessionStore = sessionStore;
    this.resourceProvider = resourceProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public OverviewButtonViewModel provideViewModel() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // Every call builds a new view model, while whether its dependencies are shared is decided by
    // each provider.
    return newInstance(repository.get(), sessionStore.get(), resourceProvider.get(), networkProvider.get(), analyticsProvider.get());
  }

  public static OverviewButtonViewModel_Factory create(Provider<SwitchStore> repository,
      Provider<Triple3Holder> sessionStore, Provider<EventSink> resourceProvider,
      Provider<DriverDataSource> networkProvider, Provider<OrderInfoStore> analyticsProvider) {
    return new OverviewButtonViewModel_Factory(repository, sessionStore, resourceProvider, networkProvider, analyticsProvider);
  }

  public static OverviewButtonViewModel newInstance(SwitchStore repository,
      Triple3Holder sessionStore, EventSink resourceProvider, DriverDataSource networkProvider,
      OrderInfoStore analyticsProvider) {
    return new OverviewButtonViewModel(repository, sessionStore, resourceProvider, networkProvider, analyticsProvider);
  }
}
