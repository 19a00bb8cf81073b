/*
 * Dagger factory that builds a DriverOffBoardingGateway around the DriverOffBoardingService it
 * takes from its provider.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CaptureDataSourceFactory implements Factory {
  private final Provider<DriverOffBoardingService> sourceProvider;

  public CaptureDataSourceFactory(Provider<DriverOffBoardingService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * Untyped Factory entry point that hands off to provide().
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call takes a service from the provider and wraps it in a new gateway; nothing is cached
   * here.
   */
  public DriverOffBoardingGateway provide() {
    return newInstance(sourceProvider.get());
  }

  public static CaptureDataSourceFactory create(
      Provider<DriverOffBoardingService> sourceProvider) {
    return new CaptureDataSourceFactory(sourceProvider);
  }

  public static DriverOffBoardingGateway newInstance(DriverOffBoardingService source) {
    return new DriverOffBoardingGateway(source);
  }
}
