package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Produces SameDayOrderLabels from a ResourceProvider, even though the class is named as a router
 * factory.
 */
public final class CancelStopListRouterFactory implements lqh {
  private final lty<ResourceProvider> resourceProvider;

  public CancelStopListRouterFactory(lty<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SameDayOrderLabels provide() {
    // The ResourceProvider is resolved fresh on each provide call.
    return newInstance(resourceProvider.get());
  }

  public static CancelStopListRouterFactory create(lty<ResourceProvider> resourceProvider) {
    return new CancelStopListRouterFactory(resourceProvider);
  }

  public static SameDayOrderLabels newInstance(ResourceProvider resourceProvider) {
    return new SameDayOrderLabels(resourceProvider);
  }
}
