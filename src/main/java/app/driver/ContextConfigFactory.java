/*
 * Builds OrderPricingFormatter objects from an Android Context, a PriceTransformer, an
 * OrderConfigHolder and an OrderBadgesBuilder. get() asks each of the four providers for a value,
 * in that order, and newContextConfig passes them to the formatter's constructor. Each get()
 * therefore gives a new formatter, while whether its parts are shared depends on what the
 * providers return.
 */
package app.driver;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the OrderPricingFormatter that HomeViewModelFactory takes. Its OrderConfigHolder comes
 * from OrderConfigHolder_Factory, which makes a new holder per get().
 */
public final class ContextConfigFactory implements Factory {
  private final Provider<Context> contextProvider;

  /**
   * Named for a formatter but typed as PriceTransformer, the same type that HomeViewModelFactory
   * and ContextConfigPairFactory request.
   */
  private final Provider<PriceTransformer> priceFormatterProvider;

  private final Provider<OrderConfigHolder> orderConfigHolderProvider;

  private final Provider<OrderBadgesBuilder> orderBadgesBuilderProvider;

  public ContextConfigFactory(Provider<Context> contextProvider,
      Provider<PriceTransformer> priceFormatterProvider,
      Provider<OrderConfigHolder> orderConfigHolderProvider,
      Provider<OrderBadgesBuilder> orderBadgesBuilderProvider) {
    this.contextProvider = contextProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.orderConfigHolderProvider = orderConfigHolderProvider;
    this.orderBadgesBuilderProvider = orderBadgesBuilderProvider;
  }

  @Override
  public OrderPricingFormatter get() {
    // The argument order must match newContextConfig's parameters. All four types differ, so a
    // mismatch fails to compile rather than mixing values.
    return newContextConfig(contextProvider.get(), priceFormatterProvider.get(), orderConfigHolderProvider.get(), orderBadgesBuilderProvider.get());
  }

  public static ContextConfigFactory create(Provider<Context> contextProvider,
      Provider<PriceTransformer> priceFormatterProvider,
      Provider<OrderConfigHolder> orderConfigHolderProvider,
      Provider<OrderBadgesBuilder> orderBadgesBuilderProvider) {
    return new ContextConfigFactory(contextProvider, priceFormatterProvider, orderConfigHolderProvider, orderBadgesBuilderProvider);
  }

  public static OrderPricingFormatter newContextConfig(Context context,
      PriceTransformer priceFormatter, OrderConfigHolder orderConfigHolder,
      OrderBadgesBuilder orderBadgesBuilder) {
    return new OrderPricingFormatter(context, priceFormatter, orderConfigHolder, orderBadgesBuilder);
  }
}
