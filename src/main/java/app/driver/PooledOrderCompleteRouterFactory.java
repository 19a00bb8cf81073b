/*
 * Combines a ResourceResolver and an Android Context into a new OrderLabels on each provide call.
 * Both Providers are resolved at that moment, not when the factory is built.
 */
package app.driver;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces OrderLabels from a ResourceResolver and an Android Context. The result is named a
 * router, but it is labels.
 */
public final class PooledOrderCompleteRouterFactory implements Factory {
  private final Provider<ResourceResolver> resourceProvider;
  private final Provider<Context> contextProvider;

  public PooledOrderCompleteRouterFactory(Provider<ResourceResolver> resourceProvider,
                                          Provider<Context> contextProvider) {
    this.resourceProvider = resourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OrderLabels provide() {
    // The resolver is fetched before the Context because Java evaluates arguments left to right.
    // If resourceProvider.get throws, the Context is never requested and no OrderLabels is built.
    return newInstance(resourceProvider.get(), contextProvider.get());
  }

  public static PooledOrderCompleteRouterFactory create(Provider<ResourceResolver> resourceProvider,
                                                        Provider<Context> contextProvider) {
    return new PooledOrderCompleteRouterFactory(resourceProvider, contextProvider);
  }

  public static OrderLabels newInstance(ResourceResolver resourceProvider, Context context) {
    return new OrderLabels(resourceProvider, context);
  }
}
