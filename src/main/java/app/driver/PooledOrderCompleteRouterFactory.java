package app.driver;

import android.content.Context;
import app.driver.lqh;
import app.driver.lty;

/**
 * Produces OrderLabels from a ResourceProvider and an Android Context. The result is named a
 * router, but it is labels.
 */
public final class PooledOrderCompleteRouterFactory implements lqh {
  private final lty<ResourceProvider> resourceProvider;
  private final lty<Context> contextProvider;

  public PooledOrderCompleteRouterFactory(lty<ResourceProvider> resourceProvider,
                                          lty<Context> contextProvider) {
    this.resourceProvider = resourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OrderLabels provide() {
    // The Context is resolved on each call. The instance the provider binds decides the lifetime
    // OrderLabels holds on to.
    return newInstance(resourceProvider.get(), contextProvider.get());
  }

  public static PooledOrderCompleteRouterFactory create(lty<ResourceProvider> resourceProvider,
                                                        lty<Context> contextProvider) {
    return new PooledOrderCompleteRouterFactory(resourceProvider, contextProvider);
  }

  public static OrderLabels newInstance(ResourceProvider resourceProvider, Context context) {
    return new OrderLabels(resourceProvider, context);
  }
}
