package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces SameDayOrderLabels from a ResourceProvider, even though the class is named as a router
 * factory.
 */
public final class CancelStopListRouterFactory implements Factory {
  private final Provider<ResourceProvider> resourceProvider;

  public CancelStopListRouterFactory(Provider<ResourceProvider> resourceProvider) {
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

  public static CancelStopListRouterFactory create(Provider<ResourceProvider> resourceProvider) {
    return new CancelStopListRouterFactory(resourceProvider);
  }

  public static SameDayOrderLabels newInstance(ResourceProvider resourceProvider) {
    return new SameDayOrderLabels(resourceProvider);
  }
}
