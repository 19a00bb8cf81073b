package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an SslPinningInterceptor from analytics, a client configurer and the session manager.
 * Each get() yields a new instance.
 */
public final class NetworkEventInterceptorFactory implements Factory<SslPinningInterceptor> {
  private final Provider<AnalyticsTracker> firstProvider;

  private final Provider<HttpClientConfigurer> secondProvider;

  private final Provider<SessionManager> thirdProvider;

  @Override
  public SslPinningInterceptor get() {
    return create();
  }

  public NetworkEventInterceptorFactory(Provider<AnalyticsTracker> provider,
      Provider<HttpClientConfigurer> provider2, Provider<SessionManager> provider3) {
    firstProvider = provider;
    secondProvider = provider2;
    thirdProvider = provider3;
  }

  public SslPinningInterceptor create() {
    // Argument order is tracker, configurer, session, matching the constructor.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static NetworkEventInterceptorFactory of(Provider<AnalyticsTracker> provider,
      Provider<HttpClientConfigurer> provider2, Provider<SessionManager> provider3) {
    return new NetworkEventInterceptorFactory(provider, provider2, provider3);
  }

  public static SslPinningInterceptor newInstance(AnalyticsTracker analyticsTracker,
      HttpClientConfigurer httpClientConfigurer, SessionManager sessionManager) {
    return new SslPinningInterceptor(analyticsTracker, httpClientConfigurer, sessionManager);
  }
}
