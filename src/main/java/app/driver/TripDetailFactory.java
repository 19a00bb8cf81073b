/*
 * Wires an OrderEditUpdatePushHandler from a context, an order-edit use case, a coroutine context
 * provider, a scope, the notification launcher and a push-tap helper. The constructor and create()
 * only store the providers; provideTripDetail() resolves them and forwards the values through
 * newInstance(), the only call to the handler constructor in this factory. All four parameter
 * lists share one order, fixed by the handler constructor, so adding a dependency means editing
 * each of them.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

/**
 * Builds a new OrderEditUpdatePushHandler on every get() from six providers. Nothing is cached, so
 * repeated injections produce distinct handlers.
 */
public final class TripDetailFactory implements Factory {
  private final Provider<Context> contextProvider;

  /**
   * Use case for incoming order-edit pushes, passed to the handler as its second argument.
   */
  private final Provider<ReceiveOrderEditPushUseCase> orderEditUseCaseProvider;

  /**
   * A provider of the CoroutineContextProvider, so get() returns that provider object, not a
   * coroutine context.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<NotificationLauncher> eventProvider;

  private final Provider<PushTappedEventHelper> pushHelperProvider;

  public TripDetailFactory(Provider<Context> contextProvider,
      Provider<ReceiveOrderEditPushUseCase> orderEditUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    this.contextProvider = contextProvider;
    this.orderEditUseCaseProvider = orderEditUseCaseProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.scopeProvider = scopeProvider;
    this.eventProvider = eventProvider;
    this.pushHelperProvider = pushHelperProvider;
  }

  @Override
  public Object get() {
    return provideTripDetail();
  }

  public OrderEditUpdatePushHandler provideTripDetail() {
    // Arguments are evaluated left to right; an exception from one provider leaves the later ones
    // uncalled.
    return newInstance(contextProvider.get(), orderEditUseCaseProvider.get(), coroutineContextProviderProvider.get(), scopeProvider.get(), eventProvider.get(), pushHelperProvider.get());
  }

  public static TripDetailFactory create(Provider<Context> contextProvider,
      Provider<ReceiveOrderEditPushUseCase> orderEditUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    return new TripDetailFactory(contextProvider, orderEditUseCaseProvider, coroutineContextProviderProvider, scopeProvider, eventProvider, pushHelperProvider);
  }

  public static OrderEditUpdatePushHandler newInstance(Context context,
      ReceiveOrderEditPushUseCase orderEditUseCase,
      CoroutineContextProvider coroutineContextProvider, AppCoroutineScope scope,
      NotificationLauncher event, PushTappedEventHelper pushHelper) {
    return new OrderEditUpdatePushHandler(context, orderEditUseCase, coroutineContextProvider, scope, event, pushHelper);
  }
}
