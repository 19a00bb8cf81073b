package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Wraps a DriverOffBoardingService in a DriverOffBoardingGateway. provide() always constructs a
 * new gateway from the provider's current value.
 */
public final class CaptureDataSourceFactory implements lqh {
  private final lty<DriverOffBoardingService> sourceProvider;

  public CaptureDataSourceFactory(lty<DriverOffBoardingService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DriverOffBoardingGateway provide() {
    return newInstance(sourceProvider.get());
  }

  public static CaptureDataSourceFactory create(
      lty<DriverOffBoardingService> sourceProvider) {
    return new CaptureDataSourceFactory(sourceProvider);
  }

  public static DriverOffBoardingGateway newInstance(DriverOffBoardingService source) {
    return new DriverOffBoardingGateway(source);
  }
}
