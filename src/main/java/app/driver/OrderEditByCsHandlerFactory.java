package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the order-edit-by-CS dialog result handler (OrderEditByCsPushHandler) for the activity component. Each get() makes a new one.
 */
public final class OrderEditByCsHandlerFactory implements Factory<OrderEditByCsPushHandler> {
  private final Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

  private final Provider<OrderDetailLocationNavigator> orderEditByCsNotifierProvider;

  public OrderEditByCsHandlerFactory(Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider, Provider<OrderDetailLocationNavigator> orderEditByCsNotifierProvider) {
    this.consumeOrderPushNotificationUseCaseProvider = consumeOrderPushNotificationUseCaseProvider;
    this.orderEditByCsNotifierProvider = orderEditByCsNotifierProvider;
  }

  @Override
  public OrderEditByCsPushHandler get() {
    return newInstance(consumeOrderPushNotificationUseCaseProvider.get(), orderEditByCsNotifierProvider.get());
  }

  public static OrderEditByCsHandlerFactory create(Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider, Provider<OrderDetailLocationNavigator> orderEditByCsNotifierProvider) {
    return new OrderEditByCsHandlerFactory(consumeOrderPushNotificationUseCaseProvider, orderEditByCsNotifierProvider);
  }

  public static OrderEditByCsPushHandler newInstance(ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase, OrderDetailLocationNavigator orderEditByCsNotifier) {
    return new OrderEditByCsPushHandler(consumeOrderPushNotificationUseCase, orderEditByCsNotifier);
  }
}
