package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a new AuthRepositoryImpl around the provided AuthService each time provide() runs.
 * create() builds a new factory as well.
 */
public final class DriverOnlineSourceFactory implements lqh {
  private final lty<AuthService> sourceProvider;

  public DriverOnlineSourceFactory(lty<AuthService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public AuthRepositoryImpl provide() {
    return newInstance(sourceProvider.get());
  }

  public static DriverOnlineSourceFactory create(lty<AuthService> sourceProvider) {
    return new DriverOnlineSourceFactory(sourceProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthService sourceProvider) {
    return new AuthRepositoryImpl(sourceProvider);
  }
}
