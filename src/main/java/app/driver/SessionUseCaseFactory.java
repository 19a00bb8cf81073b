package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an OrderProcessingFlow from four providers, each read once per provide call.
 */
public final class SessionUseCaseFactory implements lqh {
  private final lty<OrderApiService> orderApiServiceProvider;

  private final lty<OrderJourneyUpdater> orderJourneyUpdaterProvider;

  private final lty<OrderDetailMapper> orderDetailMapperProvider;

  private final lty<OrderInfoWriter> orderInfoWriterProvider;

  public SessionUseCaseFactory(lty<OrderApiService> orderApiServiceProvider,
      lty<OrderJourneyUpdater> orderJourneyUpdaterProvider, lty<OrderDetailMapper> orderDetailMapperProvider,
      lty<OrderInfoWriter> orderInfoWriterProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.orderJourneyUpdaterProvider = orderJourneyUpdaterProvider;
    this.orderDetailMapperProvider = orderDetailMapperProvider;
    this.orderInfoWriterProvider = orderInfoWriterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OrderProcessingFlow provide() {
    return newUseCase(orderApiServiceProvider.get(), orderJourneyUpdaterProvider.get(), orderDetailMapperProvider.get(), orderInfoWriterProvider.get());
  }

  public static SessionUseCaseFactory create(lty<OrderApiService> orderApiServiceProvider,
      lty<OrderJourneyUpdater> orderJourneyUpdaterProvider, lty<OrderDetailMapper> orderDetailMapperProvider,
      lty<OrderInfoWriter> orderInfoWriterProvider) {
    return new SessionUseCaseFactory(orderApiServiceProvider, orderJourneyUpdaterProvider, orderDetailMapperProvider, orderInfoWriterProvider);
  }

  /**
   * Argument order must match the OrderProcessingFlow constructor: api service, journey updater,
   * mapper, then order info writer.
   */
  public static OrderProcessingFlow newUseCase(OrderApiService driverApi,
      OrderJourneyUpdater driverRepository, OrderDetailMapper driverMapper,
      OrderInfoWriter driverHelper) {
    return new OrderProcessingFlow(driverApi, driverRepository, driverMapper, driverHelper);
  }
}
