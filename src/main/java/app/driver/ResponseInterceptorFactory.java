package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a ResponseInterceptor from an error callback and a listener, creating a new interceptor
 * on every get() call.
 */
public final class ResponseInterceptorFactory implements Factory<ResponseInterceptor> {
  private final Provider<ApiErrorCallback> firstProvider;

  private final Provider<Listener> secondProvider;

  @Override
  public ResponseInterceptor get() {
    return create();
  }

  public ResponseInterceptorFactory(Provider<ApiErrorCallback> provider, Provider<Listener> provider2) {
    firstProvider = provider;
    secondProvider = provider2;
  }

  public ResponseInterceptor create() {
    // Both providers are resolved on every call.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static ResponseInterceptorFactory of(Provider<ApiErrorCallback> provider,
      Provider<Listener> provider2) {
    return new ResponseInterceptorFactory(provider, provider2);
  }

  public static ResponseInterceptor newInstance(ApiErrorCallback apiErrorCallback,
      Listener listener) {
    return new ResponseInterceptor(apiErrorCallback, listener);
  }
}
