/*
 * Builds OrderProcessingFlow objects from four providers: an order API service, the journey
 * updater, the order detail mapper and an order info writer. DriverControllerFactory produces the
 * updater type and DriverRepoFactory produces the mapper, and OrderInfoStore implements the writer
 * interface. Each provide call resolves all four again and returns a new flow.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionUseCaseFactory implements Factory {
  private final Provider<OrderApiService> orderApiServiceProvider;

  private final Provider<OrderJourneyUpdater> orderJourneyUpdaterProvider;

  private final Provider<OrderDetailMapper> orderDetailMapperProvider;

  private final Provider<OrderInfoWriter> orderInfoWriterProvider;

  /**
   * Only stores the four providers.
   */
  public SessionUseCaseFactory(Provider<OrderApiService> orderApiServiceProvider,
      Provider<OrderJourneyUpdater> orderJourneyUpdaterProvider, Provider<OrderDetailMapper> orderDetailMapperProvider,
      Provider<OrderInfoWriter> orderInfoWriterProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.orderJourneyUpdaterProvider = orderJourneyUpdaterProvider;
    this.orderDetailMapperProvider = orderDetailMapperProvider;
    this.orderInfoWriterProvider = orderInfoWriterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Field order is the constructor order: API service, updater, mapper, writer.
   */
  public OrderProcessingFlow provide() {
    return newUseCase(orderApiServiceProvider.get(), orderJourneyUpdaterProvider.get(), orderDetailMapperProvider.get(), orderInfoWriterProvider.get());
  }

  public static SessionUseCaseFactory create(Provider<OrderApiService> orderApiServiceProvider,
      Provider<OrderJourneyUpdater> orderJourneyUpdaterProvider, Provider<OrderDetailMapper> orderDetailMapperProvider,
      Provider<OrderInfoWriter> orderInfoWriterProvider) {
    return new SessionUseCaseFactory(orderApiServiceProvider, orderJourneyUpdaterProvider, orderDetailMapperProvider, orderInfoWriterProvider);
  }

  /**
   * Direct construction for callers that already hold all four dependencies.
   */
  public static OrderProcessingFlow newUseCase(OrderApiService driverApi,
      OrderJourneyUpdater driverRepository, OrderDetailMapper driverMapper,
      OrderInfoWriter driverHelper) {
    return new OrderProcessingFlow(driverApi, driverRepository, driverMapper, driverHelper);
  }
}
