package app.driver;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import okhttp3.Request;

/**
 * Dagger-shaped implementation of ApiTracker.ApiTrackerFactory: each request gets its ApiTracker
 * from the assisted factory.
 */
public final class ApiTrackerFactoryProvider implements ApiTracker.ApiTrackerFactory {
  private final RequestTracker delegateFactory;

  ApiTrackerFactoryProvider(RequestTracker delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ApiTracker create(Request request) {
    return delegateFactory.get(request);
  }

  public static Provider<ApiTracker.ApiTrackerFactory> create(RequestTracker delegateFactory) {
    return InstanceFactory.create(new ApiTrackerFactoryProvider(delegateFactory));
  }
}
