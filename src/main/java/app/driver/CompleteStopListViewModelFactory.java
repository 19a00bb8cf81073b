/*
 * Builds a CompleteStopListViewModel from a DriverDataSource and a Triple3Holder. Both come
 * through Providers that are stored at construction and resolved only when get or provide runs.
 * provide then hands them to newInstance, which constructs a new view model on every call. Unlike
 * the cancel stop-list factory, no labels object is passed.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.stoplist.viewmodel.CompleteStopListViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompleteStopListViewModelFactory implements Factory {
  private final Provider<DriverDataSource> pooledOrderRepositoryProvider;
  private final Provider<Triple3Holder> sharedDataStoreProvider;

  public CompleteStopListViewModelFactory(Provider<DriverDataSource> pooledOrderRepositoryProvider,
                                          Provider<Triple3Holder> sharedDataStoreProvider) {
    this.pooledOrderRepositoryProvider = pooledOrderRepositoryProvider;
    this.sharedDataStoreProvider = sharedDataStoreProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public CompleteStopListViewModel provide() {
    // The data source is resolved first and the holder second, which matches the parameter order
    // of the view model constructor.
    return newInstance(pooledOrderRepositoryProvider.get(), sharedDataStoreProvider.get());
  }

  public static CompleteStopListViewModelFactory create(Provider<DriverDataSource> pooledOrderRepositoryProvider,
                                                        Provider<Triple3Holder> sharedDataStoreProvider) {
    return new CompleteStopListViewModelFactory(pooledOrderRepositoryProvider, sharedDataStoreProvider);
  }

  public static CompleteStopListViewModel newInstance(DriverDataSource pooledOrderRepository,
                                                      Triple3Holder sharedDataStore) {
    return new CompleteStopListViewModel(pooledOrderRepository, sharedDataStore);
  }
}
