package app.driver;

import app.driver.lqh;
import app.driver.lty;
import app.driver.mbs;

/**
 * Assembles an OrderRepositoryImpl from six providers. Each provide() call reads all six and
 * constructs a new instance.
 */
public final class OrderRepositoryFactory implements lqh {
  private final lty<OrderRepository> localProvider;

  private final lty<LocalOrderPhoneNumberRepository> remoteProvider;

  private final lty<mbs> storageProvider;

  private final lty<DriverFollowUpSource> cacheProvider;

  private final lty<Logger5> executorProvider;

  private final lty<DeliveryCodeRepository> localDataProvider;

  public OrderRepositoryFactory(lty<OrderRepository> localProvider,
      lty<LocalOrderPhoneNumberRepository> remoteProvider,
      lty<mbs> storageProvider, lty<DriverFollowUpSource> cacheProvider,
      lty<Logger5> executorProvider,
      lty<DeliveryCodeRepository> localDataProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.executorProvider = executorProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OrderRepositoryImpl provide() {
    // The order must match the constructor: OrderRepository, LocalOrderPhoneNumberRepository, mbs,
    // DriverFollowUpSource, Logger5, DeliveryCodeRepository.
    return newInstance(localProvider.get(), remoteProvider.get(), storageProvider.get(), cacheProvider.get(), executorProvider.get(), localDataProvider.get());
  }

  public static OrderRepositoryFactory create(lty<OrderRepository> localProvider,
      lty<LocalOrderPhoneNumberRepository> remoteProvider,
      lty<mbs> storageProvider, lty<DriverFollowUpSource> cacheProvider,
      lty<Logger5> executorProvider,
      lty<DeliveryCodeRepository> localDataProvider) {
    return new OrderRepositoryFactory(localProvider, remoteProvider, storageProvider, cacheProvider, executorProvider, localDataProvider);
  }

  /**
   * Static entry point for callers that already hold all six dependencies.
   */
  public static OrderRepositoryImpl newInstance(OrderRepository localProvider,
      LocalOrderPhoneNumberRepository remoteProvider, mbs storageProvider,
      DriverFollowUpSource cacheProvider, Logger5 executorProvider,
      DeliveryCodeRepository localDataProvider) {
    return new OrderRepositoryImpl(localProvider, remoteProvider, storageProvider, cacheProvider, executorProvider, localDataProvider);
  }
}
