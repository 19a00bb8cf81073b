/*
 * Produces OrderEditedPushHandler objects for Dagger from six providers: context, DriverLogger, a
 * ReceiveOrderEditPushUseCase, coroutine context, the app coroutine scope and the notification
 * launcher. The providers are stored at construction, resolved all together on each get() call,
 * and passed to newInstance, which is the only caller of the handler constructor here.
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderEditedPushHandlerFactory implements Factory<OrderEditedPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<DriverLogger> loggerProvider;

  /**
   * Supplies the order-edit use case, the handler's third argument.
   */
  private final Provider<ReceiveOrderEditPushUseCase> receiveOrderEditPushUseCaseProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> coroutineScopeProvider;

  private final Provider<NotificationLauncher> notificationLauncherProvider;

  /**
   * Stores the six providers without calling them, so a missing binding is only noticed when a
   * handler is first requested.
   */
  public OrderEditedPushHandlerFactory(Provider<Context> contextProvider, Provider<DriverLogger> loggerProvider,
      Provider<ReceiveOrderEditPushUseCase> receiveOrderEditPushUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> coroutineScopeProvider, Provider<NotificationLauncher> notificationLauncherProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.receiveOrderEditPushUseCaseProvider = receiveOrderEditPushUseCaseProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.notificationLauncherProvider = notificationLauncherProvider;
  }

  @Override
  public OrderEditedPushHandler get() {
    // Resolves the providers left to right, context first and notification launcher last, and
    // returns a new handler each call.
    return newInstance(contextProvider.get(), loggerProvider.get(), receiveOrderEditPushUseCaseProvider.get(), coroutineContextProviderProvider.get(), coroutineScopeProvider.get(), notificationLauncherProvider.get());
  }

  public static OrderEditedPushHandlerFactory create(Provider<Context> contextProvider,
      Provider<DriverLogger> loggerProvider, Provider<ReceiveOrderEditPushUseCase> receiveOrderEditPushUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider,
      Provider<NotificationLauncher> notificationLauncherProvider) {
    return new OrderEditedPushHandlerFactory(contextProvider, loggerProvider, receiveOrderEditPushUseCaseProvider, coroutineContextProviderProvider, coroutineScopeProvider, notificationLauncherProvider);
  }

  /**
   * Parameter order mirrors the OrderEditedPushHandler constructor; adding a dependency means a
   * new parameter here plus a matching field, constructor argument and provider call in get().
   */
  public static OrderEditedPushHandler newInstance(Context context, DriverLogger logger,
      ReceiveOrderEditPushUseCase receiveOrderEditPushUseCase, CoroutineContextProvider coroutineContextProvider, AppCoroutineScope coroutineScope,
      NotificationLauncher notificationLauncher) {
    return new OrderEditedPushHandler(context, logger, receiveOrderEditPushUseCase, coroutineContextProvider, coroutineScope, notificationLauncher);
  }
}
