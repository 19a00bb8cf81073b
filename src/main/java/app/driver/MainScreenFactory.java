/*
 * Builds an OrderCancelledPushHandler from ten providers: context, logging, an event sink, two
 * order-cancel use cases (single and paired), coroutine context and scope, the notification
 * launcher, the push-tap helper and a safety checker. The constructor, create() and newInstance()
 * all list them in the same order, and provideMainScreen() resolves them in that order before
 * forwarding. The ten declared types all differ, so the compiler catches a swap of two arguments
 * unless one type is assignable to the other.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker;

/**
 * This is the widest factory here. Each get() resolves all ten providers and returns a new
 * OrderCancelledPushHandler that owns none of the shared objects it was given.
 */
public final class MainScreenFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<DriverLogger> loggerProvider;

  /**
   * This EventSink is separate from the launcher held in eventProvider, despite the similar names;
   * the handler receives both.
   */
  private final Provider<EventSink> eventSinkProvider;

  private final Provider<ReceiveOrderCancelNotificationUseCase> orderCancelUseCaseProvider;

  /**
   * Kept apart from the single-order cancel use case; the handler gets both, and the factory never
   * chooses between them.
   */
  private final Provider<ReceivePairedOrderCancelNotificationUseCase> pairedOrderCancelUseCaseProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<NotificationLauncher> eventProvider;

  private final Provider<PushTappedEventHelper> pushHelperProvider;

  /**
   * Supplies the IRhSafetyChecker, which is passed as the last constructor argument.
   */
  private final Provider<IRhSafetyChecker> safetyCheckerProvider;

  public MainScreenFactory(Provider<Context> contextProvider, Provider<DriverLogger> loggerProvider,
      Provider<EventSink> eventSinkProvider,
      Provider<ReceiveOrderCancelNotificationUseCase> orderCancelUseCaseProvider,
      Provider<ReceivePairedOrderCancelNotificationUseCase> pairedOrderCancelUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider,
      Provider<IRhSafetyChecker> safetyCheckerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.orderCancelUseCaseProvider = orderCancelUseCaseProvider;
    this.pairedOrderCancelUseCaseProvider = pairedOrderCancelUseCaseProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.scopeProvider = scopeProvider;
    this.eventProvider = eventProvider;
    this.pushHelperProvider = pushHelperProvider;
    this.safetyCheckerProvider = safetyCheckerProvider;
  }

  @Override
  public Object get() {
    return provideMainScreen();
  }

  public OrderCancelledPushHandler provideMainScreen() {
    // Resolves all ten providers left to right on every call; if one throws, the providers after
    // it are never asked and no handler is returned.
    return newInstance(contextProvider.get(), loggerProvider.get(), eventSinkProvider.get(), orderCancelUseCaseProvider.get(), pairedOrderCancelUseCaseProvider.get(), coroutineContextProviderProvider.get(), scopeProvider.get(), eventProvider.get(), pushHelperProvider.get(), safetyCheckerProvider.get());
  }

  public static MainScreenFactory create(Provider<Context> contextProvider,
      Provider<DriverLogger> loggerProvider, Provider<EventSink> eventSinkProvider,
      Provider<ReceiveOrderCancelNotificationUseCase> orderCancelUseCaseProvider,
      Provider<ReceivePairedOrderCancelNotificationUseCase> pairedOrderCancelUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider,
      Provider<IRhSafetyChecker> safetyCheckerProvider) {
    return new MainScreenFactory(contextProvider, loggerProvider, eventSinkProvider, orderCancelUseCaseProvider, pairedOrderCancelUseCaseProvider, coroutineContextProviderProvider, scopeProvider, eventProvider, pushHelperProvider, safetyCheckerProvider);
  }

  /**
   * Static path that takes ready values; provideMainScreen() delegates here, so a change to the
   * handler constructor is made here first.
   */
  public static OrderCancelledPushHandler newInstance(Context context, DriverLogger logger,
      EventSink eventSink, ReceiveOrderCancelNotificationUseCase orderCancelUseCase,
      ReceivePairedOrderCancelNotificationUseCase pairedOrderCancelUseCase,
      CoroutineContextProvider coroutineContextProvider, AppCoroutineScope scope,
      NotificationLauncher event, PushTappedEventHelper pushHelper,
      IRhSafetyChecker safetyChecker) {
    return new OrderCancelledPushHandler(context, logger, eventSink, orderCancelUseCase, pairedOrderCancelUseCase, coroutineContextProvider, scope, event, pushHelper, safetyChecker);
  }
}
