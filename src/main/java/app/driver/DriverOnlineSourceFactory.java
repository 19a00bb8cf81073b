/*
 * Dagger factory that builds an AuthRepositoryImpl around the AuthService from its provider,
 * making a new repository on each call.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverOnlineSourceFactory implements Factory {
  private final Provider<AuthService> sourceProvider;

  public DriverOnlineSourceFactory(Provider<AuthService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public AuthRepositoryImpl provide() {
    return newInstance(sourceProvider.get());
  }

  public static DriverOnlineSourceFactory create(Provider<AuthService> sourceProvider) {
    return new DriverOnlineSourceFactory(sourceProvider);
  }

  /**
   * Static path for when the service is already at hand, bypassing the provider.
   */
  public static AuthRepositoryImpl newInstance(AuthService sourceProvider) {
    return new AuthRepositoryImpl(sourceProvider);
  }
}
