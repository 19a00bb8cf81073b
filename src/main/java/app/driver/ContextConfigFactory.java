package app.driver;

import android.content.Context;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds the OrderPricingFormatter that HomeViewModelFactory takes. Its OrderConfigHolder comes
 * from ProviderSingletonFactory2, which makes a new holder per get().
 */
public final class ContextConfigFactory implements lqh {
  private final lty<Context> contextProvider;

  private final lty<PriceFormatter2> priceFormatterProvider;

  private final lty<OrderConfigHolder> orderConfigHolderProvider;

  private final lty<OrderBadgesBuilder> orderBadgesBuilderProvider;

  public ContextConfigFactory(lty<Context> contextProvider,
      lty<PriceFormatter2> priceFormatterProvider,
      lty<OrderConfigHolder> orderConfigHolderProvider,
      lty<OrderBadgesBuilder> orderBadgesBuilderProvider) {
    this.contextProvider = contextProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.orderConfigHolderProvider = orderConfigHolderProvider;
    this.orderBadgesBuilderProvider = orderBadgesBuilderProvider;
  }

  @Override
  public OrderPricingFormatter get() {
    return newContextConfig(contextProvider.get(), priceFormatterProvider.get(), orderConfigHolderProvider.get(), orderBadgesBuilderProvider.get());
  }

  public static ContextConfigFactory create(lty<Context> contextProvider,
      lty<PriceFormatter2> priceFormatterProvider,
      lty<OrderConfigHolder> orderConfigHolderProvider,
      lty<OrderBadgesBuilder> orderBadgesBuilderProvider) {
    return new ContextConfigFactory(contextProvider, priceFormatterProvider, orderConfigHolderProvider, orderBadgesBuilderProvider);
  }

  public static OrderPricingFormatter newContextConfig(Context context,
      PriceFormatter2 priceFormatter, OrderConfigHolder orderConfigHolder,
      OrderBadgesBuilder orderBadgesBuilder) {
    return new OrderPricingFormatter(context, priceFormatter, orderConfigHolder, orderBadgesBuilder);
  }
}
