package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a new WithdrawRequestUseCase on every provide() call.
 */
public final class ImageProcessorFactory implements lqh {
  private final lty<MissionActionApi> configProvider;

  private final lty<TimeoutCheck> sourceProvider;

  public ImageProcessorFactory(lty<MissionActionApi> configProvider,
      lty<TimeoutCheck> sourceProvider) {
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public WithdrawRequestUseCase provide() {
    return newInstance(configProvider.get(), sourceProvider.get());
  }

  public static ImageProcessorFactory create(lty<MissionActionApi> configProvider,
      lty<TimeoutCheck> sourceProvider) {
    return new ImageProcessorFactory(configProvider, sourceProvider);
  }

  /**
   * The order is fixed: MissionActionApi first, TimeoutCheck second.
   */
  public static WithdrawRequestUseCase newInstance(MissionActionApi configProvider,
      TimeoutCheck sourceProvider) {
    return new WithdrawRequestUseCase(configProvider, sourceProvider);
  }
}
