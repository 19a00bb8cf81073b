/*
 * Dagger factory that builds an OrderRepositoryImpl from six dependencies: an order repository, a
 * local phone-number store, a coroutine scope, a follow-up source, a logger and a delivery-code
 * repository. Each provide() call takes a value from every provider and builds a new repository,
 * so any sharing of instances is up to the providers.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class OrderRepositoryFactory implements Factory {
  /**
   * Field names don't match their types; here and below, go by the Provider type to know what each
   * one supplies.
   */
  private final Provider<OrderRepository> localProvider;

  private final Provider<LocalOrderPhoneNumberRepository> remoteProvider;

  private final Provider<CoroutineScope> storageProvider;

  private final Provider<DriverFollowUpSource> cacheProvider;

  private final Provider<DriverLogger> executorProvider;

  private final Provider<DeliveryCodeRepository> localDataProvider;

  public OrderRepositoryFactory(Provider<OrderRepository> localProvider,
      Provider<LocalOrderPhoneNumberRepository> remoteProvider,
      Provider<CoroutineScope> storageProvider, Provider<DriverFollowUpSource> cacheProvider,
      Provider<DriverLogger> executorProvider,
      Provider<DeliveryCodeRepository> localDataProvider) {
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
    // The order must match the constructor: OrderRepository, LocalOrderPhoneNumberRepository, CoroutineScope,
    // DriverFollowUpSource, DriverLogger, DeliveryCodeRepository.
    return newInstance(localProvider.get(), remoteProvider.get(), storageProvider.get(), cacheProvider.get(), executorProvider.get(), localDataProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until provide() runs.
   */
  public static OrderRepositoryFactory create(Provider<OrderRepository> localProvider,
      Provider<LocalOrderPhoneNumberRepository> remoteProvider,
      Provider<CoroutineScope> storageProvider, Provider<DriverFollowUpSource> cacheProvider,
      Provider<DriverLogger> executorProvider,
      Provider<DeliveryCodeRepository> localDataProvider) {
    return new OrderRepositoryFactory(localProvider, remoteProvider, storageProvider, cacheProvider, executorProvider, localDataProvider);
  }

  /**
   * Every parameter has a distinct type, so passing arguments in the wrong order fails to compile
   * rather than miswiring the repository.
   */
  public static OrderRepositoryImpl newInstance(OrderRepository localProvider,
      LocalOrderPhoneNumberRepository remoteProvider, CoroutineScope storageProvider,
      DriverFollowUpSource cacheProvider, DriverLogger executorProvider,
      DeliveryCodeRepository localDataProvider) {
    return new OrderRepositoryImpl(localProvider, remoteProvider, storageProvider, cacheProvider, executorProvider, localDataProvider);
  }
}
