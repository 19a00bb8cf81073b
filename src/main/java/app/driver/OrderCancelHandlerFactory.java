package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the order-cancel dialog result handler (OrderCancelPushHandler) for the activity component. Each get() makes a new one.
 */
public final class OrderCancelHandlerFactory implements Factory<OrderCancelPushHandler> {
  private final Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

  private final Provider<OrderDetailNavigator> orderCancelNotifierProvider;

  public OrderCancelHandlerFactory(Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider, Provider<OrderDetailNavigator> orderCancelNotifierProvider) {
    this.consumeOrderPushNotificationUseCaseProvider = consumeOrderPushNotificationUseCaseProvider;
    this.orderCancelNotifierProvider = orderCancelNotifierProvider;
  }

  @Override
  public OrderCancelPushHandler get() {
    return newInstance(consumeOrderPushNotificationUseCaseProvider.get(), orderCancelNotifierProvider.get());
  }

  public static OrderCancelHandlerFactory create(Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider, Provider<OrderDetailNavigator> orderCancelNotifierProvider) {
    return new OrderCancelHandlerFactory(consumeOrderPushNotificationUseCaseProvider, orderCancelNotifierProvider);
  }

  public static OrderCancelPushHandler newInstance(ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase, OrderDetailNavigator orderCancelNotifier) {
    return new OrderCancelPushHandler(consumeOrderPushNotificationUseCase, orderCancelNotifier);
  }
}
