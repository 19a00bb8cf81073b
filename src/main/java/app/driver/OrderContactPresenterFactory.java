/*
 * Supplies OrderContactPresenter from a ResourceResolver and a ChatEventSource. Each get resolves
 * both providers and builds a new presenter through newInstance; create wraps the constructor and
 * returns a new factory on every call. RecordOrderDetailNewViewModel receives an
 * OrderContactPresenter as one of its arguments.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderContactPresenterFactory implements Factory<OrderContactPresenter> {
  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<ChatEventSource> chatEventSourceProvider;

  public OrderContactPresenterFactory(Provider<ResourceResolver> resourceResolverProvider,
      Provider<ChatEventSource> chatEventSourceProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
    this.chatEventSourceProvider = chatEventSourceProvider;
  }

  @Override
  public OrderContactPresenter get() {
    return newInstance(resourceResolverProvider.get(), chatEventSourceProvider.get());
  }

  public static OrderContactPresenterFactory create(Provider<ResourceResolver> resourceResolverProvider,
      Provider<ChatEventSource> chatEventSourceProvider) {
    return new OrderContactPresenterFactory(resourceResolverProvider, chatEventSourceProvider);
  }

  public static OrderContactPresenter newInstance(ResourceResolver resourceResolver,
      ChatEventSource chatEventSource) {
    // Usable without providers when both inputs are already resolved.
    return new OrderContactPresenter(resourceResolver, chatEventSource);
  }
}
