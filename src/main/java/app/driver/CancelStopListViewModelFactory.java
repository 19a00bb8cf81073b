/*
 * Builds a CancelStopListViewModel from three dependencies: a DriverDataSource, a Triple3Holder
 * and a SameDayOrderLabels. The factory keeps one Provider for each of them. get and provide pull
 * a value from every Provider and pass the three to newInstance, which calls the view model
 * constructor, so each provide call makes a new view model.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.stoplist.viewmodel.CancelStopListViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CancelStopListViewModelFactory implements Factory {
  private final Provider<DriverDataSource> pooledOrderRepositoryProvider;
  private final Provider<Triple3Holder> sharedDataStoreProvider;
  private final Provider<SameDayOrderLabels> routerProvider;

  public CancelStopListViewModelFactory(Provider<DriverDataSource> pooledOrderRepositoryProvider,
                                        Provider<Triple3Holder> sharedDataStoreProvider,
                                        Provider<SameDayOrderLabels> routerProvider) {
    this.pooledOrderRepositoryProvider = pooledOrderRepositoryProvider;
    this.sharedDataStoreProvider = sharedDataStoreProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public CancelStopListViewModel provide() {
    // Arguments go in declaration order (data source, holder, labels), and newInstance and the
    // view model constructor must keep that same order.
    return newInstance(pooledOrderRepositoryProvider.get(), sharedDataStoreProvider.get(), routerProvider.get());
  }

  /**
   * Works like the constructor: it only stores the three Providers and resolves none of them.
   */
  public static CancelStopListViewModelFactory create(Provider<DriverDataSource> pooledOrderRepositoryProvider,
                                                      Provider<Triple3Holder> sharedDataStoreProvider,
                                                      Provider<SameDayOrderLabels> routerProvider) {
    return new CancelStopListViewModelFactory(pooledOrderRepositoryProvider, sharedDataStoreProvider, routerProvider);
  }

  public static CancelStopListViewModel newInstance(DriverDataSource pooledOrderRepository,
                                                    Triple3Holder sharedDataStore,
                                                    SameDayOrderLabels router) {
    return new CancelStopListViewModel(pooledOrderRepository, sharedDataStore, router);
  }
}
