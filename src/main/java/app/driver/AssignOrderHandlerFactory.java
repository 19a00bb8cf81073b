package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the assigned-order dialog result handler for the activity component. Each get() makes a new one.
 */
public final class AssignOrderHandlerFactory implements Factory<AssignOrderHandler> {
  private final Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

  private final Provider<OrderPushNavigator> assignOrderNotifierProvider;

  public AssignOrderHandlerFactory(Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider, Provider<OrderPushNavigator> assignOrderNotifierProvider) {
    this.consumeOrderPushNotificationUseCaseProvider = consumeOrderPushNotificationUseCaseProvider;
    this.assignOrderNotifierProvider = assignOrderNotifierProvider;
  }

  @Override
  public AssignOrderHandler get() {
    return newInstance(consumeOrderPushNotificationUseCaseProvider.get(), assignOrderNotifierProvider.get());
  }

  public static AssignOrderHandlerFactory create(Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider, Provider<OrderPushNavigator> assignOrderNotifierProvider) {
    return new AssignOrderHandlerFactory(consumeOrderPushNotificationUseCaseProvider, assignOrderNotifierProvider);
  }

  public static AssignOrderHandler newInstance(ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase, OrderPushNavigator assignOrderNotifier) {
    return new AssignOrderHandler(consumeOrderPushNotificationUseCase, assignOrderNotifier);
  }
}
