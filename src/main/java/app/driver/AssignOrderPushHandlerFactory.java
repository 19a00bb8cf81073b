/*
 * Builds AssignOrderPushHandler objects for Dagger's Factory interface by keeping one javax.inject
 * Provider per handler dependency and resolving them only when get() runs. The constructor and
 * create() just store the ten providers; get() pulls one value from each and hands them to
 * newInstance, which calls the handler constructor directly. Because newInstance is public and
 * static, a handler can also be built from plain objects with no providers at all, for example in
 * a test.
 */
package app.driver;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssignOrderPushHandlerFactory implements Factory<AssignOrderPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<DriverLogger> loggerProvider;

  private final Provider<ReceiveAssignOrderNotificationUseCase> receiveAssignOrderNotificationUseCaseProvider;

  /**
   * Supplies the LatestMatchTimeRepository that newInstance receives as keyValueStore, the
   * handler's fourth constructor argument; the field name is kept as it stands.
   */
  private final Provider<LatestMatchTimeRepository> keyValueStoreProvider;

  private final Provider<DeliveryRequest> deliveryRequestProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> coroutineScopeProvider;

  private final Provider<NotificationLauncher> notificationLauncherProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs; a null provider is accepted here and only fails with a NullPointerException when get()
   * dereferences it.
   */
  public AssignOrderPushHandlerFactory(Provider<Context> contextProvider, Provider<DriverLogger> loggerProvider,
      Provider<ReceiveAssignOrderNotificationUseCase> receiveAssignOrderNotificationUseCaseProvider,
      Provider<LatestMatchTimeRepository> keyValueStoreProvider, Provider<DeliveryRequest> deliveryRequestProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> coroutineScopeProvider, Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.receiveAssignOrderNotificationUseCaseProvider = receiveAssignOrderNotificationUseCaseProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.deliveryRequestProvider = deliveryRequestProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.notificationLauncherProvider = notificationLauncherProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
  }

  @Override
  public AssignOrderPushHandler get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order,
    // context first and pushTappedEventHelper last. Each call builds a new handler object; whether
    // its dependencies are shared with earlier handlers depends on how each provider is bound, not
    // on this factory.
    return newInstance(contextProvider.get(), loggerProvider.get(), receiveAssignOrderNotificationUseCaseProvider.get(), keyValueStoreProvider.get(), deliveryRequestProvider.get(), timeProviderProvider.get(), coroutineContextProviderProvider.get(), coroutineScopeProvider.get(), notificationLauncherProvider.get(), pushTappedEventHelperProvider.get());
  }

  /**
   * Same effect as the constructor and returns a new factory on each call, unlike the no-argument
   * factories in this package, which hand out one shared instance.
   */
  public static AssignOrderPushHandlerFactory create(Provider<Context> contextProvider,
      Provider<DriverLogger> loggerProvider,
      Provider<ReceiveAssignOrderNotificationUseCase> receiveAssignOrderNotificationUseCaseProvider,
      Provider<LatestMatchTimeRepository> keyValueStoreProvider, Provider<DeliveryRequest> deliveryRequestProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> coroutineScopeProvider, Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    return new AssignOrderPushHandlerFactory(contextProvider, loggerProvider, receiveAssignOrderNotificationUseCaseProvider, keyValueStoreProvider, deliveryRequestProvider, timeProviderProvider, coroutineContextProviderProvider, coroutineScopeProvider, notificationLauncherProvider, pushTappedEventHelperProvider);
  }

  /**
   * The parameter order here must match the AssignOrderPushHandler constructor exactly, and get()
   * passes values in that same order; changing the handler's constructor means updating this list,
   * the call in get() and the provider fields together.
   */
  public static AssignOrderPushHandler newInstance(Context context, DriverLogger logger,
      ReceiveAssignOrderNotificationUseCase receiveAssignOrderNotificationUseCase, LatestMatchTimeRepository keyValueStore, DeliveryRequest deliveryRequest,
      TimeProvider timeProvider, CoroutineContextProvider coroutineContextProvider, AppCoroutineScope coroutineScope,
      NotificationLauncher notificationLauncher, PushTappedEventHelper pushTappedEventHelper) {
    return new AssignOrderPushHandler(context, logger, receiveAssignOrderNotificationUseCase, keyValueStore, deliveryRequest, timeProvider, coroutineContextProvider, coroutineScope, notificationLauncher, pushTappedEventHelper);
  }
}
