/*
 * Builds DriverKitRecognitionViewModel from nine injected providers and takes no runtime
 * arguments. get() and createViewModel() fetch a value from every provider and pass the values to
 * newInstance, which calls the view model constructor. create() only stores the providers. Two of
 * the providers share the TimeProvider type. The image processor is a generic ImageProcessor over
 * DriverKitThresholds and a list of DriverKitOutput results.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.ellenia.wp.ai.wrapper.output.DriverKitOutput;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.driver.module_record.mvvm.driverbagrecognition.DriverKitRecognitionViewModel;

import java.util.List;

public final class DriverKitRecognitionViewModelFactory implements Factory {
  private final Provider<EventSink> sensorTrackHandlerProvider;

  /**
   * This is the first of two TimeProvider providers; it feeds the timeProvider argument in the
   * second constructor slot.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<AppCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<NotificationSoundManager> soundManagerProvider;

  private final Provider<ImageCompressHelper> imageCompressHelperProvider;

  private final Provider<DriverKitEventReporter> eventReporterProvider;

  /**
   * This is the second TimeProvider provider and feeds the currentTimeProvider argument in the
   * seventh slot. Whether the two resolve to the same instance depends on their bindings.
   */
  private final Provider<TimeProvider> currentTimeProvider;

  private final Provider<DriverLogger> appLoggerProvider;

  /**
   * The full generic type of this provider must match its binding, because an ImageProcessor with
   * other type arguments is a different injection key.
   */
  private final Provider<ImageProcessor<DriverKitThresholds, List<DriverKitOutput>>> imageProcessorProvider;

  public DriverKitRecognitionViewModelFactory(Provider<EventSink> sensorTrackHandlerProvider,
      Provider<TimeProvider> timeProvider, Provider<AppCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<NotificationSoundManager> soundManagerProvider,
      Provider<ImageCompressHelper> imageCompressHelperProvider,
      Provider<DriverKitEventReporter> eventReporterProvider,
      Provider<TimeProvider> currentTimeProvider, Provider<DriverLogger> appLoggerProvider,
      Provider<ImageProcessor<DriverKitThresholds, List<DriverKitOutput>>> imageProcessorProvider) {
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.timeProvider = timeProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.imageCompressHelperProvider = imageCompressHelperProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.imageProcessorProvider = imageProcessorProvider;
  }

  /**
   * Fetches each provider's value in field order and passes the values by position to newInstance;
   * if one get() throws, later providers are not called and no view model is built.
   */
  public DriverKitRecognitionViewModel createViewModel() {
    return newInstance(sensorTrackHandlerProvider.get(), timeProvider.get(), coroutineDispatchersProvider.get(), soundManagerProvider.get(), imageCompressHelperProvider.get(), eventReporterProvider.get(), currentTimeProvider.get(), appLoggerProvider.get(), imageProcessorProvider.get());
  }

  public static DriverKitRecognitionViewModelFactory create(
      Provider<EventSink> sensorTrackHandlerProvider, Provider<TimeProvider> timeProvider,
      Provider<AppCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<NotificationSoundManager> soundManagerProvider,
      Provider<ImageCompressHelper> imageCompressHelperProvider,
      Provider<DriverKitEventReporter> eventReporterProvider,
      Provider<TimeProvider> currentTimeProvider, Provider<DriverLogger> appLoggerProvider,
      Provider<ImageProcessor<DriverKitThresholds, List<DriverKitOutput>>> imageProcessorProvider) {
    return new DriverKitRecognitionViewModelFactory(sensorTrackHandlerProvider, timeProvider, coroutineDispatchersProvider, soundManagerProvider, imageCompressHelperProvider, eventReporterProvider, currentTimeProvider, appLoggerProvider, imageProcessorProvider);
  }

  /**
   * timeProvider and currentTimeProvider share the TimeProvider type, so swapping them here or in
   * createViewModel still compiles but gives each slot the other's instance. Keep the argument
   * order aligned with the constructor.
   */
  public static DriverKitRecognitionViewModel newInstance(EventSink sensorTrackHandler,
      TimeProvider timeProvider, AppCoroutineDispatchers coroutineDispatchers,
      NotificationSoundManager soundManager, ImageCompressHelper imageCompressHelper,
      DriverKitEventReporter eventReporter, TimeProvider currentTimeProvider, DriverLogger appLogger,
      ImageProcessor<DriverKitThresholds, List<DriverKitOutput>> imageProcessor) {
    return new DriverKitRecognitionViewModel(sensorTrackHandler, timeProvider, coroutineDispatchers, soundManager, imageCompressHelper, eventReporter, currentTimeProvider, appLogger, imageProcessor);
  }

  /**
   * Factory is raw here, so this returns Object, and the value must be cast back to
   * DriverKitRecognitionViewModel wherever it is used as that type.
   */
  @Override
  public Object get() {
    return createViewModel();
  }
}
