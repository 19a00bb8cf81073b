/*
 * Supplies OrderSummaryFactory from an Android Context and a PriceFormatter. Each get resolves
 * both providers in that order and constructs a new OrderSummaryFactory through newInstance;
 * create returns a new factory around the given providers.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class OrderSummaryFactoryFactory implements Factory<OrderSummaryFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  public OrderSummaryFactoryFactory(Provider<Context> contextProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    this.contextProvider = contextProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public OrderSummaryFactory get() {
    return newInstance(contextProvider.get(), priceFormatterProvider.get());
  }

  public static OrderSummaryFactoryFactory create(Provider<Context> contextProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    return new OrderSummaryFactoryFactory(contextProvider, priceFormatterProvider);
  }

  /**
   * Direct construction path; RecordOrderDetailNewViewModel receives an OrderSummaryFactory as its
   * twenty-third argument.
   */
  public static OrderSummaryFactory newInstance(Context context, PriceFormatter priceFormatter) {
    return new OrderSummaryFactory(context, priceFormatter);
  }
}
