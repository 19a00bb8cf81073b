package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces SameDayOrderLabels from a ResourceResolver, even though the class is named as a router
 * factory.
 */
public final class CancelStopListRouterFactory implements Factory {
  private final Provider<ResourceResolver> resourceProvider;

  public CancelStopListRouterFactory(Provider<ResourceResolver> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SameDayOrderLabels provide() {
    // The ResourceResolver is resolved fresh on each provide call.
    return newInstance(resourceProvider.get());
  }

  public static CancelStopListRouterFactory create(Provider<ResourceResolver> resourceProvider) {
    return new CancelStopListRouterFactory(resourceProvider);
  }

  public static SameDayOrderLabels newInstance(ResourceResolver resourceProvider) {
    return new SameDayOrderLabels(resourceProvider);
  }
}
