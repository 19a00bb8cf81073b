/*
 * Builds FleetUnassignPushHandler objects for Dagger from the same four dependency types as the
 * fleet-assign factory: context, a ReceiveDriverFleetStatusNotificationUseCase, a coroutine
 * context provider and the app coroutine scope. Providers are stored at construction and all
 * resolved on every get() call before newInstance calls the handler constructor.
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FleetUnassignPushHandlerFactory implements Factory<FleetUnassignPushHandler> {
  private final Provider<Context> contextProvider;

  /**
   * Same use-case type as the fleet-assign factory; whether the two handlers end up sharing one
   * instance depends only on how the provider is bound.
   */
  private final Provider<ReceiveDriverFleetStatusNotificationUseCase> receiveDriverFleetStatusNotificationUseCaseProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> coroutineScopeProvider;

  /**
   * Keeps the providers without resolving them, so building the factory triggers no use-case or
   * scope construction.
   */
  public FleetUnassignPushHandlerFactory(Provider<Context> contextProvider,
      Provider<ReceiveDriverFleetStatusNotificationUseCase> receiveDriverFleetStatusNotificationUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.receiveDriverFleetStatusNotificationUseCaseProvider = receiveDriverFleetStatusNotificationUseCaseProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public FleetUnassignPushHandler get() {
    // Resolves context, use case, coroutine context and scope in that order and returns a new
    // handler on each call.
    return newInstance(contextProvider.get(), receiveDriverFleetStatusNotificationUseCaseProvider.get(), coroutineContextProviderProvider.get(), coroutineScopeProvider.get());
  }

  public static FleetUnassignPushHandlerFactory create(Provider<Context> contextProvider,
      Provider<ReceiveDriverFleetStatusNotificationUseCase> receiveDriverFleetStatusNotificationUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider) {
    return new FleetUnassignPushHandlerFactory(contextProvider, receiveDriverFleetStatusNotificationUseCaseProvider, coroutineContextProviderProvider, coroutineScopeProvider);
  }

  /**
   * Argument order follows the FleetUnassignPushHandler constructor; changing that constructor
   * means updating this method and the call in get().
   */
  public static FleetUnassignPushHandler newInstance(Context context,
      ReceiveDriverFleetStatusNotificationUseCase receiveDriverFleetStatusNotificationUseCase, CoroutineContextProvider coroutineContextProvider,
      AppCoroutineScope coroutineScope) {
    return new FleetUnassignPushHandler(context, receiveDriverFleetStatusNotificationUseCase, coroutineContextProvider, coroutineScope);
  }
}
