package app.driver;

import android.content.Context;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a PickUpInfoBuilder. Its OrderConfigHolder comes from ProviderSingletonFactory2, which
 * returns a new holder per get(), so sharing depends on how that provider is bound.
 */
public final class ContextRepositoryFactory implements lqh {
  private final lty<Context> contextProvider;

  private final lty<StatusTextBuilder> statusTextBuilderProvider;

  private final lty<OrderConfigHolder> orderConfigHolderProvider;

  private final lty<SettingsStore2> settingsStoreProvider;

  public ContextRepositoryFactory(lty<Context> contextProvider,
      lty<StatusTextBuilder> statusTextBuilderProvider,
      lty<OrderConfigHolder> orderConfigHolderProvider,
      lty<SettingsStore2> settingsStoreProvider) {
    this.contextProvider = contextProvider;
    this.statusTextBuilderProvider = statusTextBuilderProvider;
    this.orderConfigHolderProvider = orderConfigHolderProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  /**
   * Resolves all four providers in order and then constructs the builder. A failure in any
   * provider means no builder is returned.
   */
  @Override
  public PickUpInfoBuilder get() {
    return newContextRepository(contextProvider.get(), statusTextBuilderProvider.get(), orderConfigHolderProvider.get(), settingsStoreProvider.get());
  }

  public static ContextRepositoryFactory create(lty<Context> contextProvider,
      lty<StatusTextBuilder> statusTextBuilderProvider,
      lty<OrderConfigHolder> orderConfigHolderProvider,
      lty<SettingsStore2> settingsStoreProvider) {
    return new ContextRepositoryFactory(contextProvider, statusTextBuilderProvider, orderConfigHolderProvider, settingsStoreProvider);
  }

  public static PickUpInfoBuilder newContextRepository(Context context,
      StatusTextBuilder statusTextBuilder, OrderConfigHolder orderConfigHolder,
      SettingsStore2 settingsStore) {
    return new PickUpInfoBuilder(context, statusTextBuilder, orderConfigHolder, settingsStore);
  }
}
