package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.filter.LocalOrderFilter;

/**
 * Builds the LocalOrderFilter DataStore through LocalModule with its serializer; nothing is cached
 * here.
 */
public final class LocalModule_ProvideOrderFilterStoreDataStoreFactory implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;
  private final Provider<OrderFilterSerializer> orderFilterSourceProvider;

  /**
   * Untyped entry point for Factory; returns the same as provideLocalOrderFilter().
   */
  @Override
  public Object get() {
    return provideLocalOrderFilter();
  }

  public LocalModule_ProvideOrderFilterStoreDataStoreFactory(LocalModule module,
      Provider<Context> contextProvider,
      Provider<OrderFilterSerializer> orderFilterSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.orderFilterSourceProvider = orderFilterSourceProvider;
  }

  /**
   * Context and serializer are fetched from their providers on each call.
   */
  public DataStore<LocalOrderFilter> provideLocalOrderFilter() {
    return provideLocalOrderFilter(module, contextProvider.get(), orderFilterSourceProvider.get());
  }

  public static LocalModule_ProvideOrderFilterStoreDataStoreFactory create(LocalModule module,
      Provider<Context> contextProvider,
      Provider<OrderFilterSerializer> orderFilterSourceProvider) {
    return new LocalModule_ProvideOrderFilterStoreDataStoreFactory(module, contextProvider, orderFilterSourceProvider);
  }

  /**
   * The module method is named provideOrderFilterStoreDataStore; a null from it throws a
   * NullPointerException instead of being returned.
   */
  public static DataStore<LocalOrderFilter> provideLocalOrderFilter(LocalModule instance,
      Context context, OrderFilterSerializer orderFilterSource) {
    return Preconditions.checkNotNull(instance.provideOrderFilterStoreDataStore(context, orderFilterSource));
  }
}
