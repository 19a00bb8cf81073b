package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new PaymentChannelRepository from its providers. */
public final class PaymentChannelRepositoryFactory implements Factory<PaymentChannelRepository> {
  private final Provider<DeliveryModeSource> deliveryModeSourceProvider;
  private final Provider<DeliveryPlusDataSource> deliveryPlusDataSourceProvider;

  public PaymentChannelRepositoryFactory(Provider<DeliveryModeSource> deliveryModeSourceProvider, Provider<DeliveryPlusDataSource> deliveryPlusDataSourceProvider) {
    this.deliveryModeSourceProvider = deliveryModeSourceProvider;
    this.deliveryPlusDataSourceProvider = deliveryPlusDataSourceProvider;
  }

  @Override
  public PaymentChannelRepository get() {
    return newInstance(deliveryModeSourceProvider.get(), deliveryPlusDataSourceProvider.get());
  }

  public static PaymentChannelRepositoryFactory create(Provider<DeliveryModeSource> deliveryModeSourceProvider, Provider<DeliveryPlusDataSource> deliveryPlusDataSourceProvider) {
    return new PaymentChannelRepositoryFactory(deliveryModeSourceProvider, deliveryPlusDataSourceProvider);
  }

  public static PaymentChannelRepository newInstance(DeliveryModeSource deliveryModeSource, DeliveryPlusDataSource deliveryPlusDataSource) {
    return new PaymentChannelRepository(deliveryModeSource, deliveryPlusDataSource);
  }
}
