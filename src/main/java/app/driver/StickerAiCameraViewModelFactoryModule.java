/*
 * Builds StickerAiCameraViewModel instances from a SavedStateHandle given by the caller plus six
 * dependencies backed by providers. The constructor or create stores the providers;
 * createViewModel, reached through StickerAiCameraViewModelFactoryAdapter, takes one value from
 * each provider per call and hands them, with the handle, to newInstance. It has no no-argument
 * get, because each view model needs a SavedStateHandle passed at call time.
 */
package app.driver;

import com.garterio.app_common.activity.sticker.StickerAiCameraViewModel;
import com.garterio.lib_common.utils.img.ImageCompressor;

import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

public final class StickerAiCameraViewModelFactoryModule {
  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<ImageUploadRepository> imageUploadRepositoryProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  /**
   * Typed as TimedStickerDetector, which StickerAiCameraOutputRepositoryProvider builds fresh on
   * each get; if that factory backs this provider, every view model gets its own detector.
   */
  private final Provider<TimedStickerDetector> stickerDetectorProvider;

  private final Provider<ImageCompressor> imageCompressorProvider;

  /**
   * Holds StickerCheckAnalytics, the type that StickerAiTrackEventsHandlerProvider builds.
   */
  private final Provider<StickerCheckAnalytics> stickerAiTrackEventsHandlerProvider;

  public StickerAiCameraViewModelFactoryModule(Provider<TimeProvider> timeProviderProvider,
      Provider<ImageUploadRepository> imageUploadRepositoryProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<TimedStickerDetector> stickerDetectorProvider,
      Provider<ImageCompressor> imageCompressorProvider,
      Provider<StickerCheckAnalytics> stickerAiTrackEventsHandlerProvider) {
    this.timeProviderProvider = timeProviderProvider;
    this.imageUploadRepositoryProvider = imageUploadRepositoryProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.stickerDetectorProvider = stickerDetectorProvider;
    this.imageCompressorProvider = imageCompressorProvider;
    this.stickerAiTrackEventsHandlerProvider = stickerAiTrackEventsHandlerProvider;
  }

  public StickerAiCameraViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // The handle comes first and doesn't come from a provider; the other six values are fetched in
    // field order on every call, so two view models share a dependency only if its provider
    // returns the same object.
    return newInstance(savedStateHandle, timeProviderProvider.get(), imageUploadRepositoryProvider.get(), appCoroutineDispatchersProvider.get(), stickerDetectorProvider.get(), imageCompressorProvider.get(), stickerAiTrackEventsHandlerProvider.get());
  }

  public static StickerAiCameraViewModelFactoryModule create(Provider<TimeProvider> timeProviderProvider,
      Provider<ImageUploadRepository> imageUploadRepositoryProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<TimedStickerDetector> stickerDetectorProvider,
      Provider<ImageCompressor> imageCompressorProvider,
      Provider<StickerCheckAnalytics> stickerAiTrackEventsHandlerProvider) {
    return new StickerAiCameraViewModelFactoryModule(timeProviderProvider, imageUploadRepositoryProvider, appCoroutineDispatchersProvider, stickerDetectorProvider, imageCompressorProvider, stickerAiTrackEventsHandlerProvider);
  }

  public static StickerAiCameraViewModel newInstance(SavedStateHandle savedStateHandle,
      TimeProvider timeProvider, ImageUploadRepository imageUploadRepository,
      AppCoroutineDispatchers appCoroutineDispatchers, TimedStickerDetector stickerDetector,
      ImageCompressor imageCompressor, StickerCheckAnalytics stickerAiTrackEventsHandler) {
    return new StickerAiCameraViewModel(savedStateHandle, timeProvider, imageUploadRepository, appCoroutineDispatchers, stickerDetector, imageCompressor, stickerAiTrackEventsHandler);
  }
}
