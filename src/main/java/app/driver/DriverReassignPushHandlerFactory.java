/*
 * Assembles DriverReassignPushHandler objects for Dagger from nine providers, among them an
 * EventSink and two cancel-notification use cases, one for paired orders and one for single
 * orders. The factory only stores providers; each get() call resolves all nine in order and passes
 * them to newInstance, which calls the handler constructor. The two use-case providers are
 * distinct types, so the compiler rejects any swap between them in newInstance or get().
 */
package app.driver;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverReassignPushHandlerFactory implements Factory<DriverReassignPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<DriverLogger> loggerProvider;

  /**
   * Supplies the EventSink handed to the handler as its third argument.
   */
  private final Provider<EventSink> eventSinkProvider;

  /**
   * Feeds the paired-order cancel use case, the handler's fourth argument; it is kept separate
   * from the single-order use case below and both are resolved on every get() call.
   */
  private final Provider<ReceivePairedOrderCancelNotificationUseCase> receivePairedOrderCancelNotificationUseCaseProvider;

  private final Provider<ReceiveOrderCancelNotificationUseCase> receiveOrderCancelNotificationUseCaseProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> coroutineScopeProvider;

  private final Provider<NotificationLauncher> notificationLauncherProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  /**
   * Stores the nine providers without calling them, so a binding that fails only shows up when a
   * handler is requested.
   */
  public DriverReassignPushHandlerFactory(Provider<Context> contextProvider, Provider<DriverLogger> loggerProvider,
      Provider<EventSink> eventSinkProvider,
      Provider<ReceivePairedOrderCancelNotificationUseCase> receivePairedOrderCancelNotificationUseCaseProvider,
      Provider<ReceiveOrderCancelNotificationUseCase> receiveOrderCancelNotificationUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider,
      Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.receivePairedOrderCancelNotificationUseCaseProvider = receivePairedOrderCancelNotificationUseCaseProvider;
    this.receiveOrderCancelNotificationUseCaseProvider = receiveOrderCancelNotificationUseCaseProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.notificationLauncherProvider = notificationLauncherProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
  }

  @Override
  public DriverReassignPushHandler get() {
    // Java evaluates the arguments left to right, so context is resolved first and
    // pushTappedEventHelper last; an exception from any provider stops the chain before the
    // handler is built.
    return newInstance(contextProvider.get(), loggerProvider.get(), eventSinkProvider.get(), receivePairedOrderCancelNotificationUseCaseProvider.get(), receiveOrderCancelNotificationUseCaseProvider.get(), coroutineContextProviderProvider.get(), coroutineScopeProvider.get(), notificationLauncherProvider.get(), pushTappedEventHelperProvider.get());
  }

  /**
   * Same result as the constructor, returning a new factory each call with the given providers.
   */
  public static DriverReassignPushHandlerFactory create(Provider<Context> contextProvider,
      Provider<DriverLogger> loggerProvider, Provider<EventSink> eventSinkProvider,
      Provider<ReceivePairedOrderCancelNotificationUseCase> receivePairedOrderCancelNotificationUseCaseProvider,
      Provider<ReceiveOrderCancelNotificationUseCase> receiveOrderCancelNotificationUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider,
      Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    return new DriverReassignPushHandlerFactory(contextProvider, loggerProvider, eventSinkProvider, receivePairedOrderCancelNotificationUseCaseProvider, receiveOrderCancelNotificationUseCaseProvider, coroutineContextProviderProvider, coroutineScopeProvider, notificationLauncherProvider, pushTappedEventHelperProvider);
  }

  /**
   * The parameter order must track the DriverReassignPushHandler constructor; adding a dependency
   * to the handler means adding a parameter here, a field and constructor argument above, and a
   * matching provider call in get().
   */
  public static DriverReassignPushHandler newInstance(Context context, DriverLogger logger,
      EventSink eventSink, ReceivePairedOrderCancelNotificationUseCase receivePairedOrderCancelNotificationUseCase,
      ReceiveOrderCancelNotificationUseCase receiveOrderCancelNotificationUseCase, CoroutineContextProvider coroutineContextProvider,
      AppCoroutineScope coroutineScope, NotificationLauncher notificationLauncher,
      PushTappedEventHelper pushTappedEventHelper) {
    return new DriverReassignPushHandler(context, logger, eventSink, receivePairedOrderCancelNotificationUseCase, receiveOrderCancelNotificationUseCase, coroutineContextProvider, coroutineScope, notificationLauncher, pushTappedEventHelper);
  }
}
