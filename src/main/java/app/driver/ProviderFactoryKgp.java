/*
 * Creates a HeaderSigningInterceptor bound to the SessionManager taken from its provider; get
 * delegates to create, which reads the provider and calls the static newInstance, so every call
 * returns a new interceptor, and of builds the factory from a provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactoryKgp implements Factory<HeaderSigningInterceptor> {
  private final Provider<SessionManager> provider;

  @Override
  public HeaderSigningInterceptor get() {
    return create();
  }

  public ProviderFactoryKgp(Provider<SessionManager> provider) {
    this.provider = provider;
  }

  public HeaderSigningInterceptor create() {
    return newInstance(provider.get());
  }

  public static ProviderFactoryKgp of(Provider<SessionManager> provider) {
    return new ProviderFactoryKgp(provider);
  }

  public static HeaderSigningInterceptor newInstance(SessionManager sessionManager) {
    return new HeaderSigningInterceptor(sessionManager);
  }
}
