package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the order-edit-by-user dialog result handler (OrderEditByUserPushHandler) for the activity component. Each get() makes a new one.
 */
public final class OrderEditByUserHandlerFactory implements Factory<OrderEditByUserPushHandler> {
  private final Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

  private final Provider<OrderEditPushHandler> orderEditByUserNotifierProvider;

  public OrderEditByUserHandlerFactory(Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider, Provider<OrderEditPushHandler> orderEditByUserNotifierProvider) {
    this.consumeOrderPushNotificationUseCaseProvider = consumeOrderPushNotificationUseCaseProvider;
    this.orderEditByUserNotifierProvider = orderEditByUserNotifierProvider;
  }

  @Override
  public OrderEditByUserPushHandler get() {
    return newInstance(consumeOrderPushNotificationUseCaseProvider.get(), orderEditByUserNotifierProvider.get());
  }

  public static OrderEditByUserHandlerFactory create(Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider, Provider<OrderEditPushHandler> orderEditByUserNotifierProvider) {
    return new OrderEditByUserHandlerFactory(consumeOrderPushNotificationUseCaseProvider, orderEditByUserNotifierProvider);
  }

  public static OrderEditByUserPushHandler newInstance(ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase, OrderEditPushHandler orderEditByUserNotifier) {
    return new OrderEditByUserPushHandler(consumeOrderPushNotificationUseCase, orderEditByUserNotifier);
  }
}
