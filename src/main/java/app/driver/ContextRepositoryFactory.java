/*
 * Assembles PickUpInfoBuilder objects from a Context, a StatusTextBuilder, an OrderConfigHolder
 * and a CommonConfigStore. create only stores the four providers. The work happens in get(), which
 * asks each provider in declaration order and passes the results through newContextRepository to
 * the builder's constructor.
 */
package app.driver;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PickUpInfoBuilder. Its OrderConfigHolder comes from OrderConfigHolder_Factory, which
 * returns a new holder per get(), so sharing depends on how that provider is bound.
 */
public final class ContextRepositoryFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<StatusTextBuilder> statusTextBuilderProvider;

  private final Provider<OrderConfigHolder> orderConfigHolderProvider;

  /**
   * Named settingsStore but typed CommonConfigStore, the same type RepositoryPairFactory and
   * HomeViewModelFactory take.
   */
  private final Provider<CommonConfigStore> settingsStoreProvider;

  public ContextRepositoryFactory(Provider<Context> contextProvider,
      Provider<StatusTextBuilder> statusTextBuilderProvider,
      Provider<OrderConfigHolder> orderConfigHolderProvider,
      Provider<CommonConfigStore> settingsStoreProvider) {
    this.contextProvider = contextProvider;
    this.statusTextBuilderProvider = statusTextBuilderProvider;
    this.orderConfigHolderProvider = orderConfigHolderProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public PickUpInfoBuilder get() {
    // Builds a new PickUpInfoBuilder on each call. If any provider throws, get() fails before the
    // constructor runs and nothing is built.
    return newContextRepository(contextProvider.get(), statusTextBuilderProvider.get(), orderConfigHolderProvider.get(), settingsStoreProvider.get());
  }

  public static ContextRepositoryFactory create(Provider<Context> contextProvider,
      Provider<StatusTextBuilder> statusTextBuilderProvider,
      Provider<OrderConfigHolder> orderConfigHolderProvider,
      Provider<CommonConfigStore> settingsStoreProvider) {
    return new ContextRepositoryFactory(contextProvider, statusTextBuilderProvider, orderConfigHolderProvider, settingsStoreProvider);
  }

  /**
   * Does the same as get() for callers that already hold all four objects, without going through
   * providers.
   */
  public static PickUpInfoBuilder newContextRepository(Context context,
      StatusTextBuilder statusTextBuilder, OrderConfigHolder orderConfigHolder,
      CommonConfigStore settingsStore) {
    return new PickUpInfoBuilder(context, statusTextBuilder, orderConfigHolder, settingsStore);
  }
}
