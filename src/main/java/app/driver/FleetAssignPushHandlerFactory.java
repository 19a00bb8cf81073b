/*
 * Builds FleetAssignPushHandler objects for Dagger from four providers: context, a
 * ReceiveDriverFleetStatusNotificationUseCase, a coroutine context provider and the app coroutine
 * scope. The factory stores them, resolves all four on each get() call and forwards them to
 * newInstance, which calls the handler constructor.
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FleetAssignPushHandlerFactory implements Factory<FleetAssignPushHandler> {
  private final Provider<Context> contextProvider;

  /**
   * The same use-case type feeds FleetUnassignPushHandlerFactory; this factory resolves its own
   * provider for it on every get() call.
   */
  private final Provider<ReceiveDriverFleetStatusNotificationUseCase> receiveDriverFleetStatusNotificationUseCaseProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> coroutineScopeProvider;

  /**
   * Only stores references; none of the four providers is called until get().
   */
  public FleetAssignPushHandlerFactory(Provider<Context> contextProvider,
      Provider<ReceiveDriverFleetStatusNotificationUseCase> receiveDriverFleetStatusNotificationUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.receiveDriverFleetStatusNotificationUseCaseProvider = receiveDriverFleetStatusNotificationUseCaseProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public FleetAssignPushHandler get() {
    // Arguments are evaluated left to right, so context is resolved first and the coroutine scope
    // last; each call returns a new handler.
    return newInstance(contextProvider.get(), receiveDriverFleetStatusNotificationUseCaseProvider.get(), coroutineContextProviderProvider.get(), coroutineScopeProvider.get());
  }

  public static FleetAssignPushHandlerFactory create(Provider<Context> contextProvider,
      Provider<ReceiveDriverFleetStatusNotificationUseCase> receiveDriverFleetStatusNotificationUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider) {
    return new FleetAssignPushHandlerFactory(contextProvider, receiveDriverFleetStatusNotificationUseCaseProvider, coroutineContextProviderProvider, coroutineScopeProvider);
  }

  /**
   * Parameter order must match the FleetAssignPushHandler constructor, with context, use case,
   * coroutine context and scope in that order.
   */
  public static FleetAssignPushHandler newInstance(Context context,
      ReceiveDriverFleetStatusNotificationUseCase receiveDriverFleetStatusNotificationUseCase, CoroutineContextProvider coroutineContextProvider,
      AppCoroutineScope coroutineScope) {
    return new FleetAssignPushHandler(context, receiveDriverFleetStatusNotificationUseCase, coroutineContextProvider, coroutineScope);
  }
}
