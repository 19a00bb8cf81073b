/*
 * Dagger factory for TimedStickerDetector. create stores three providers; createInstance takes one
 * value from each, in time, logger, mapper order, and newInstance calls the constructor. The
 * mapper is an ImageProcessor typed on StickerThresholds and a list of StickerOutput.
 */
package app.driver;

import com.ellenia.wp.ai.wrapper.output.StickerOutput;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider that builds a new TimedStickerDetector on each get from the time, logger and output mapper
 * providers.
 */
public final class StickerAiCameraOutputRepositoryProvider implements Factory {
  private final Provider<TimeProvider> timeProviderProvider;

  /**
   * Although it is named tracker, this supplies a DriverLogger, which becomes the detector's
   * second argument.
   */
  private final Provider<DriverLogger> trackerProvider;

  private final Provider<ImageProcessor<StickerThresholds, List<StickerOutput>>> outputMapperProvider;

  public StickerAiCameraOutputRepositoryProvider(Provider<TimeProvider> timeProviderProvider,
      Provider<DriverLogger> trackerProvider,
      Provider<ImageProcessor<StickerThresholds, List<StickerOutput>>> outputMapperProvider) {
    this.timeProviderProvider = timeProviderProvider;
    this.trackerProvider = trackerProvider;
    this.outputMapperProvider = outputMapperProvider;
  }

  /**
   * The raw Factory type makes get return Object; callers that need the type should use
   * createInstance.
   */
  @Override
  public Object get() {
    return createInstance();
  }

  /**
   * The providers are read left to right on every call, so each one's get runs once for every
   * detector built.
   */
  public TimedStickerDetector createInstance() {
    return newInstance(timeProviderProvider.get(), trackerProvider.get(), outputMapperProvider.get());
  }

  public static StickerAiCameraOutputRepositoryProvider create(Provider<TimeProvider> timeProviderProvider,
      Provider<DriverLogger> trackerProvider,
      Provider<ImageProcessor<StickerThresholds, List<StickerOutput>>> outputMapperProvider) {
    return new StickerAiCameraOutputRepositoryProvider(timeProviderProvider, trackerProvider, outputMapperProvider);
  }

  /**
   * Argument order must match the TimedStickerDetector constructor: time provider, logger, then
   * mapper.
   */
  public static TimedStickerDetector newInstance(TimeProvider timeProvider, DriverLogger tracker,
      ImageProcessor<StickerThresholds, List<StickerOutput>> outputMapper) {
    return new TimedStickerDetector(timeProvider, tracker, outputMapper);
  }
}
