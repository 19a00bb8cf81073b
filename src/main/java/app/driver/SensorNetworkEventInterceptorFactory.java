package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a TrackingInterceptor from the nested ApiTrackerFactory, creating a new interceptor on
 * every get() call.
 */
public final class SensorNetworkEventInterceptorFactory implements Factory<TrackingInterceptor> {
  private final Provider<ApiTracker.ApiTrackerFactory> provider;

  @Override
  public TrackingInterceptor get() {
    return create();
  }

  public SensorNetworkEventInterceptorFactory(Provider<ApiTracker.ApiTrackerFactory> provider) {
    this.provider = provider;
  }

  public TrackingInterceptor create() {
    // The tracker factory is resolved on every call.
    return newInstance(provider.get());
  }

  public static SensorNetworkEventInterceptorFactory of(Provider<ApiTracker.ApiTrackerFactory> provider) {
    return new SensorNetworkEventInterceptorFactory(provider);
  }

  public static TrackingInterceptor newInstance(ApiTracker.ApiTrackerFactory apiTrackerFactory) {
    return new TrackingInterceptor(apiTrackerFactory);
  }
}
