package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the auto-complete dialog result handler (OrderAutoCompleteHandler) for the activity component. Each get() makes a new one.
 */
public final class AutoCompleteHandlerFactory implements Factory<OrderAutoCompleteHandler> {
  private final Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

  private final Provider<OrderDetailNavigator> autoCompleteNotifierProvider;

  public AutoCompleteHandlerFactory(Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider, Provider<OrderDetailNavigator> autoCompleteNotifierProvider) {
    this.consumeOrderPushNotificationUseCaseProvider = consumeOrderPushNotificationUseCaseProvider;
    this.autoCompleteNotifierProvider = autoCompleteNotifierProvider;
  }

  @Override
  public OrderAutoCompleteHandler get() {
    return newInstance(consumeOrderPushNotificationUseCaseProvider.get(), autoCompleteNotifierProvider.get());
  }

  public static AutoCompleteHandlerFactory create(Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider, Provider<OrderDetailNavigator> autoCompleteNotifierProvider) {
    return new AutoCompleteHandlerFactory(consumeOrderPushNotificationUseCaseProvider, autoCompleteNotifierProvider);
  }

  public static OrderAutoCompleteHandler newInstance(ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase, OrderDetailNavigator autoCompleteNotifier) {
    return new OrderAutoCompleteHandler(consumeOrderPushNotificationUseCase, autoCompleteNotifier);
  }
}
