package app.driver;

import com.ellenia.wp.ai.wrapper.output.StickerOutput;

import java.util.List;

import app.driver.lqh;
import app.driver.lty;

/**
 * Provider that builds a new StickerDetector2 on each get from the time, logger and output mapper
 * providers.
 */
public final class StickerAiCameraOutputRepositoryProvider implements lqh {
  private final lty<TimeProvider> timeProviderProvider;

  private final lty<AppLogger> trackerProvider;

  private final lty<ImageProcessor<StickerThresholds, List<StickerOutput>>> outputMapperProvider;

  public StickerAiCameraOutputRepositoryProvider(lty<TimeProvider> timeProviderProvider,
      lty<AppLogger> trackerProvider,
      lty<ImageProcessor<StickerThresholds, List<StickerOutput>>> outputMapperProvider) {
    this.timeProviderProvider = timeProviderProvider;
    this.trackerProvider = trackerProvider;
    this.outputMapperProvider = outputMapperProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  /**
   * All three providers are read on every call, so a new detector is built each time.
   */
  public StickerDetector2 createInstance() {
    return newInstance(timeProviderProvider.get(), trackerProvider.get(), outputMapperProvider.get());
  }

  public static StickerAiCameraOutputRepositoryProvider create(lty<TimeProvider> timeProviderProvider,
      lty<AppLogger> trackerProvider,
      lty<ImageProcessor<StickerThresholds, List<StickerOutput>>> outputMapperProvider) {
    return new StickerAiCameraOutputRepositoryProvider(timeProviderProvider, trackerProvider, outputMapperProvider);
  }

  /**
   * Argument order must match the StickerDetector2 constructor: time provider, logger, then
   * mapper.
   */
  public static StickerDetector2 newInstance(TimeProvider timeProvider, AppLogger tracker,
      ImageProcessor<StickerThresholds, List<StickerOutput>> outputMapper) {
    return new StickerDetector2(timeProvider, tracker, outputMapper);
  }
}
