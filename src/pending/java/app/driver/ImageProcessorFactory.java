package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new WithdrawRequestUseCase on every provide() call.
 */
public final class ImageProcessorFactory implements Factory {
  private final Provider<MissionActionApi> configProvider;

  private final Provider<TimeoutCheck> sourceProvider;

  public ImageProcessorFactory(Provider<MissionActionApi> configProvider,
      Provider<TimeoutCheck> sourceProvider) {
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

  public static ImageProcessorFactory create(Provider<MissionActionApi> configProvider,
      Provider<TimeoutCheck> sourceProvider) {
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
