package app.driver;

import com.garterio.app_common.activity.sticker.StickerAiCameraViewModel;
import com.garterio.lib_common.utils.img.ImageCompressor;

import app.driver.aqf;
import app.driver.lty;

/**
 * Holds providers for every view model dependency except the saved state handle, which is only
 * known when the view model is created.
 */
public final class StickerAiCameraViewModelFactoryModule {
  private final lty<TimeProvider> timeProviderProvider;

  private final lty<ImageUploadRepository> imageUploadRepositoryProvider;

  private final lty<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final lty<StickerDetector2> stickerDetectorProvider;

  private final lty<ImageCompressor> imageCompressorProvider;

  private final lty<StickerCheckAnalytics> stickerAiTrackEventsHandlerProvider;

  public StickerAiCameraViewModelFactoryModule(lty<TimeProvider> timeProviderProvider,
      lty<ImageUploadRepository> imageUploadRepositoryProvider,
      lty<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      lty<StickerDetector2> stickerDetectorProvider,
      lty<ImageCompressor> imageCompressorProvider,
      lty<StickerCheckAnalytics> stickerAiTrackEventsHandlerProvider) {
    this.timeProviderProvider = timeProviderProvider;
    this.imageUploadRepositoryProvider = imageUploadRepositoryProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.stickerDetectorProvider = stickerDetectorProvider;
    this.imageCompressorProvider = imageCompressorProvider;
    this.stickerAiTrackEventsHandlerProvider = stickerAiTrackEventsHandlerProvider;
  }

  /**
   * Each call gets a new value from every provider and builds a new view model for the given
   * handle.
   */
  public StickerAiCameraViewModel createViewModel(aqf savedStateHandle) {
    return newInstance(savedStateHandle, timeProviderProvider.get(), imageUploadRepositoryProvider.get(), appCoroutineDispatchersProvider.get(), stickerDetectorProvider.get(), imageCompressorProvider.get(), stickerAiTrackEventsHandlerProvider.get());
  }

  public static StickerAiCameraViewModelFactoryModule create(lty<TimeProvider> timeProviderProvider,
      lty<ImageUploadRepository> imageUploadRepositoryProvider,
      lty<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      lty<StickerDetector2> stickerDetectorProvider,
      lty<ImageCompressor> imageCompressorProvider,
      lty<StickerCheckAnalytics> stickerAiTrackEventsHandlerProvider) {
    return new StickerAiCameraViewModelFactoryModule(timeProviderProvider, imageUploadRepositoryProvider, appCoroutineDispatchersProvider, stickerDetectorProvider, imageCompressorProvider, stickerAiTrackEventsHandlerProvider);
  }

  /**
   * Argument order must match the StickerAiCameraViewModel constructor: handle, time, upload,
   * dispatchers, detector, compressor, analytics.
   */
  public static StickerAiCameraViewModel newInstance(aqf savedStateHandle,
      TimeProvider timeProvider, ImageUploadRepository imageUploadRepository,
      AppCoroutineDispatchers appCoroutineDispatchers, StickerDetector2 stickerDetector,
      ImageCompressor imageCompressor, StickerCheckAnalytics stickerAiTrackEventsHandler) {
    return new StickerAiCameraViewModel(savedStateHandle, timeProvider, imageUploadRepository, appCoroutineDispatchers, stickerDetector, imageCompressor, stickerAiTrackEventsHandler);
  }
}
